/*
 * Holds the interstitial rules as stored ints and strings; the getters for the three times
 * multiply by 1000 on each read, and the other getters return values as stored. The rules type,
 * the vacancy value and the two probability values have setters only, so nothing in this class
 * reads them back.
 */
package com.fenvabex.ads.manager;

/**
 * Interstitial rules. The countdown, the close button's delay and the show interval are set in
 * seconds and read in milliseconds; the promotion show time is a count of shows.
 */
public class InterstitialRulesBean {

    private int interCountdown;
    private int interCloseButtonShowDelay;
    private int interShowInterval;
    private int promoteAdShowTime;
    private int interCloseButtonScale;
    /**
     * Names joined by '|' that InterstitialMultipleAd splits to choose its show order; null until
     * set.
     */
    private String interPriority;
    private String interRulesType;
    private int interVacancyValue;
    private int nativeInterProbabilityValue;
    private int videoInterProbabilityValue;

    public int getInterCountdown() {
        // E.g. a countdown of 5 reads as 5000; unset fields read as 0.
        return interCountdown * 1000;
    }

    public void setInterCountdown(int interCountdown) {
        this.interCountdown = interCountdown;
    }

    public int getInterCloseButtonShowDelay() {
        return interCloseButtonShowDelay * 1000;
    }

    public void setInterCloseButtonShowDelay(int interCloseButtonShowDelay) {
        this.interCloseButtonShowDelay = interCloseButtonShowDelay;
    }

    public int getInterShowInterval() {
        // InterstitialMultipleAd passes this to its CDCalculator, so 0 lets every show through
        // with no wait.
        return interShowInterval * 1000;
    }

    public void setInterShowInterval(int interShowInterval) {
        this.interShowInterval = interShowInterval;
    }

    public int getPromoteAdShowTime() {
        return promoteAdShowTime;
    }

    public void setPromoteAdShowTime(int promoteAdShowTime) {
        this.promoteAdShowTime = promoteAdShowTime;
    }

    public int getInterCloseButtonScale() {
        return interCloseButtonScale;
    }

    public void setInterCloseButtonScale(int interCloseButtonScale) {
        this.interCloseButtonScale = interCloseButtonScale;
    }

    public String getInterPriority() {
        return interPriority;
    }

    public void setInterPriority(String interPriority) {
        this.interPriority = interPriority;
    }

    public void setInterRulesType(String interRulesType) {
        this.interRulesType = interRulesType;
    }

    public void setInterVacancyValue(int interVacancyValue) {
        this.interVacancyValue = interVacancyValue;
    }

    public void setNativeInterProbabilityValue(int nativeInterProbabilityValue) {
        this.nativeInterProbabilityValue = nativeInterProbabilityValue;
    }

    public void setVideoInterProbabilityValue(int videoInterProbabilityValue) {
        this.videoInterProbabilityValue = videoInterProbabilityValue;
    }
}
