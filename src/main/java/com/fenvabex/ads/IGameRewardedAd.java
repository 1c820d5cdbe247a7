/*
 * Declares the calls for one rewarded ad: cache check, readiness query, show and release.
 */
package com.fenvabex.ads;

/**
 * A rewarded ad.
 */
public interface IGameRewardedAd {

    void doCacheCheck();

    void showRewardedAd();

    boolean isRewardedAdReady();

    void destroyRewardedAd();
}
