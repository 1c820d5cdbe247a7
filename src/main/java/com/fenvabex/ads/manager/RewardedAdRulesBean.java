package com.fenvabex.ads.manager;

/**
 * Rewarded ad rules: whether the reward is granted at once, without showing an ad.
 */
public class RewardedAdRulesBean {

    private boolean enableRewardImmediately;

    public boolean isEnableRewardImmediately() {
        return enableRewardImmediately;
    }

    public void setEnableRewardImmediately(boolean enableRewardImmediately) {
        this.enableRewardImmediately = enableRewardImmediately;
    }
}
