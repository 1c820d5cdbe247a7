package com.fenvabex.ads.manager;

import com.fenvabex.iap.AbstractGameIapModule;

/**
 * Holds the ad rules that the ads set as their defaults, and tells whether each kind of ad is on:
 * the saved purchase rule can turn the splash, interstitial and banner ads off.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private SplashRulesBean splashRules = new SplashRulesBean();
    private InterstitialRulesBean interstitialRules = new InterstitialRulesBean();
    private BannerRulesBean bannerRules = new BannerRulesBean();
    private RewardedAdRulesBean rewardedAdRules = new RewardedAdRulesBean();

    public static AdManager get() {
        return INSTANCE;
    }

    public void setDefaultSplashRules(SplashRulesBean rules) {
        splashRules = rules;
    }

    public SplashRulesBean getSplashRules() {
        return splashRules;
    }

    public void setDefaultInterstitialRules(InterstitialRulesBean rules) {
        interstitialRules = rules;
    }

    public InterstitialRulesBean getInterstitialRules() {
        return interstitialRules;
    }

    public void setDefaultBannerRules(BannerRulesBean rules) {
        bannerRules = rules;
    }

    public BannerRulesBean getBannerRules() {
        return bannerRules;
    }

    public void setDefaultRewardedAdRules(RewardedAdRulesBean rules) {
        rewardedAdRules = rules;
    }

    public RewardedAdRulesBean getRewardedAdRules() {
        return rewardedAdRules;
    }

    public boolean isEnableSplashAd() {
        return !AbstractGameIapModule.isRuleSet(AbstractGameIapModule.RULE_DISABLE_SPLASH_AD);
    }

    public boolean isEnableInterstitialAd() {
        return !AbstractGameIapModule.isRuleSet(AbstractGameIapModule.RULE_DISABLE_INTERSTITIAL);
    }

    public boolean isEnableBannerAd() {
        return !AbstractGameIapModule.isRuleSet(AbstractGameIapModule.RULE_DISABLE_BANNER);
    }

    /**
     * No purchase rule turns rewarded ads off.
     */
    public boolean isEnableRewardedAd() {
        return true;
    }
}
