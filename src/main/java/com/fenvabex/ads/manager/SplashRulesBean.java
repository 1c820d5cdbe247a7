package com.fenvabex.ads.manager;

/**
 * Splash rules. The countdown is set in seconds and read in milliseconds.
 */
public class SplashRulesBean {

    private String splashPriority = "SDK";
    private int splashCountdown;

    public String getSplashPriority() {
        return splashPriority;
    }

    public void setSplashPriority(String splashPriority) {
        this.splashPriority = splashPriority;
    }

    public int getSplashCountdown() {
        return splashCountdown * 1000;
    }

    public void setSplashCountdown(int splashCountdown) {
        this.splashCountdown = splashCountdown;
    }
}
