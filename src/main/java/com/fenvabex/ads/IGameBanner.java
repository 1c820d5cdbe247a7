package com.fenvabex.ads;

/**
 * A banner shown at the top or bottom of the game screen.
 */
public interface IGameBanner {

    void showBanner(String param);

    void hideBanner();

    void destroyBanner();

    boolean isBannerShown();

    boolean isBannerReady();

    String getBannerSize();

    void setCDCalculator(CDCalculator cdCalculator);
}
