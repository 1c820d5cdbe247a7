package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the vendor's ads SDK (not the real SDK): splash view callbacks. */
public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdDismissed();
}
