package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the vendor's ads SDK (not the real SDK): banner view callbacks. */
public interface BannerAdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdClosed();
}
