package com.huawei.openalliance.ad.inter;

import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

/** Stand-in for the vendor's ads SDK (not the real SDK): rewarded ad loader. */
public interface IRewardAdLoader {
    void setListener(RewardAdListener listener);

    void loadAds(int deviceType, boolean test);
}
