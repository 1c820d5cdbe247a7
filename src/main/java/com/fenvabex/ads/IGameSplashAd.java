package com.fenvabex.ads;

/**
 * A splash ad shown by the splash screen.
 */
public interface IGameSplashAd {

    void showSplash();

    void destroySplash();
}
