/*
 * Each added interstitial receives the one shared CDCalculator, so the interval gate in
 * showInterstitial covers all of them together.
 */
package com.fenvabex.ads;

import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Several interstitials under one interval: a show picks the first ready one in the priority
 * order of the interstitial rules, e.g. "NATIVE|SDK_VIDEO".
 */
public class InterstitialMultipleAd {

    private final Map<String, IGameInterstitial> adElements = new LinkedHashMap<>();
    /**
     * Read once at construction: AdManager's rules must be set before this object is made, and
     * later rule changes do not alter the interval.
     */
    private final CDCalculator cdCalculator =
            new CDCalculator(AdManager.get().getInterstitialRules().getInterShowInterval());

    public void addAdElement(String name, IGameInterstitial ad) {
        ad.setCDCalculator(cdCalculator);
        adElements.put(name, ad);
    }

    public void showInterstitial() {
        if (!cdCalculator.isCoolDownFinished()) {
            LogUtils.D("Inter Is In The Show Interval.");
            return;
        }
        // Names with no added ad are skipped, and when none is ready nothing is shown and this
        // method leaves the interval untouched.
        for (String name : AdManager.get().getInterstitialRules().getInterPriority().split("\\|")) {
            IGameInterstitial ad = adElements.get(name);
            if (ad != null && ad.isInterstitialReady()) {
                ad.showInterstitial();
                return;
            }
        }
    }

    public void destroyInterstitial() {
        for (IGameInterstitial ad : adElements.values()) {
            ad.destroyInterstitial();
        }
    }
}
