/*
 * Holds two banner settings with no validation; the getter converts the interval on every read.
 */
package com.fenvabex.ads.manager;

/**
 * Banner rules. The refresh interval is set in seconds and read in milliseconds.
 */
public class BannerRulesBean {

    private boolean enableBannerClickRefresh;
    private int bannerRefreshInterval;

    public boolean isEnableBannerClickRefresh() {
        return enableBannerClickRefresh;
    }

    public void setEnableBannerClickRefresh(boolean enableBannerClickRefresh) {
        this.enableBannerClickRefresh = enableBannerClickRefresh;
    }

    public int getBannerRefreshInterval() {
        // E.g. a stored 30 reads as 30000; an unset value reads as 0.
        return bannerRefreshInterval * 1000;
    }

    public void setBannerRefreshInterval(int bannerRefreshInterval) {
        this.bannerRefreshInterval = bannerRefreshInterval;
    }
}
