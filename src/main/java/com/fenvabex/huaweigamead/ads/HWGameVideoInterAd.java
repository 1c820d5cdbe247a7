/*
 * Shows a video interstitial on demand, with no preloading. Each showInterstitial call builds a
 * new InterstitialAd, attaches a listener and starts a load. The listener shows the ad from
 * onAdLoaded. When the ad closes, it tells the CDCalculator, if one was set, that play has
 * finished.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.InterstitialAd;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameInterstitial;
import com.fenvabex.utils.LogUtils;

public class HWGameVideoInterAd implements IGameInterstitial {
    private Activity mActivity;
    private String mPosId;
    /**
     * Optional; setCDCalculator supplies it, and onAdClosed skips the call while it is null.
     */
    private CDCalculator mCdCalculator;

    private InterstitialAd mInterstitialAd;

    public HWGameVideoInterAd(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
    }

    @Override
    public void doCacheCheck() {

    }

    private void createVideoInter() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            LogUtils.E("Please Checking Your Manifest Video Inter Ads Id.");
        }
        HiAd.getInstance(mActivity).enableUserInfo(true);
        // A new ad object replaces the old one on every show, so two quick calls leave only the
        // second one referenced.
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdId(mPosId);
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.D("Video Inter Is OnAdLoaded");
                // Re-checks the field because destroyInterstitial may have cleared it while the
                // load was in flight.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // A failure is only logged; the next showInterstitial builds and loads a fresh ad.
                LogUtils.E("Video Inter Is OnAdFailed：" + errorCode);
            }

            @Override
            public void onAdClosed() {
                LogUtils.D("Video Inter Is OnAdClosed");
                if (mCdCalculator != null) {
                    mCdCalculator.refreshOnPlayFinish();
                }
            }
        });
        mInterstitialAd.loadAd();
    }

    @Override
    public void showInterstitial() {
        createVideoInter();
    }

    @Override
    public boolean isInterstitialReady() {
        // Always true, since showInterstitial itself performs the load and shows the ad only once
        // it is loaded.
        return true;
    }

    @Override
    public void destroyInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public void setCDCalculator(CDCalculator mCdCalculator) {
        this.mCdCalculator = mCdCalculator;
    }
}
