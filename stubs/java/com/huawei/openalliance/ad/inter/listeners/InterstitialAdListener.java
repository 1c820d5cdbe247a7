package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the vendor's ads SDK (not the real SDK): video interstitial callbacks. */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClosed();
}
