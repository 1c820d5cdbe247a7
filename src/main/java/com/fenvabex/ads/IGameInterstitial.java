package com.fenvabex.ads;

/**
 * An interstitial that InterstitialMultipleAd can show.
 */
public interface IGameInterstitial {

    void doCacheCheck();

    boolean isInterstitialReady();

    void showInterstitial();

    void destroyInterstitial();

    void setCDCalculator(CDCalculator cdCalculator);
}
