package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the vendor's ads SDK (not the real SDK): rewarded ad play callbacks. */
public interface IRewardAdStatusListener {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onRewarded();

    void onAdError(int code, int extra);
}
