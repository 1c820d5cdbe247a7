/*
 * Loads and shows a rewarded video ad, and reports its playback events to the native side by
 * message id. onCreate builds the loader with this object as its listener and starts the first
 * load. Loaded ads and their expired, valid and shown flags are cached in fields. showRewardedAd
 * reads those flags again before it decides between showing the ad and reloading. A failed load
 * retries once, and every close starts a new load, so an ad is kept ready for the next show.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.os.Handler;

import com.huawei.openalliance.ad.inter.IRewardAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.fenvabex.ads.IGameRewardedAd;
import com.fenvabex.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import wj.utils.WJUtils;

/**
 * One instance is both the load listener and the status listener passed to show, so load results
 * and playback callbacks update the same fields.
 */
public class HWGameRewardAd implements IGameRewardedAd, RewardAdListener, IRewardAdStatusListener {
    private Activity mActivity;
    private String mPosId;
    private Handler mHandler;
    private int retryCount = 1;
    /**
     * Read by isRewardedAdReady; onAdFailed and onAdError clear it.
     */
    private boolean isLoaded;
    private boolean isExpired;
    private boolean isValid;
    private boolean hasShown;

    private IRewardAdLoader rewardAdLoader;
    /**
     * Holds the last ad delivered; showRewardedAd plays it and re-reads its flags.
     */
    private IRewardAd iRewardAd;

    public HWGameRewardAd(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
        // The no-argument Handler uses the looper of the constructing thread, so the constructor
        // must run on a thread with a Looper; delayed retries then run on that thread.
        mHandler = new Handler();
    }

    @Override
    public void doCacheCheck() {

    }

    /**
     * Must run before any load can happen, because load does nothing while rewardAdLoader is null.
     */
    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            LogUtils.E("Please Checking Your Manifest Reward Ads Id.");
        }
        rewardAdLoader = new RewardAdLoader(mActivity, new String[]{mPosId});
        rewardAdLoader.setListener(this);
        // Starts loading immediately so an ad can be ready before the first show.
        load();
    }

    /**
     * Once the loader is cleared, every later load, retry and reload after close does nothing.
     */
    private void onDestroy() {
        if (rewardAdLoader != null) {
            rewardAdLoader = null;
        }
    }

    @Override
    public void onAdsLoaded(Map<String, List<IRewardAd>> map) {
        LogUtils.D("Reward OnAdsLoaded, Ad.Size:" + map.size());
        Set<String> keys = map.keySet();
        // With several keys or several ads, each ad overwrites the fields, so only the last ad
        // visited is kept; for lists [a, b] then [c], c wins.
        for (String key : keys) {
            List<IRewardAd> iRewardAds = map.get(key);
            if (iRewardAds == null || iRewardAds.isEmpty()) {
                continue;
            }
            for (IRewardAd ad : iRewardAds) {
                // Set only when an ad is delivered, so a map of empty lists leaves it as it was.
                isLoaded = true;
                retryCount = 1;
                iRewardAd = ad;
                isExpired = ad.isExpired();
                isValid = ad.isValid();
                hasShown = ad.hasShown();
            }
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        LogUtils.E("Reward OnAdFailed:" + errorCode);
        isLoaded = false;
        // Only load failures retry; onAdError does not.
        retryLoadReward();
    }

    private void load() {
        // Guards against calls before onCreate or after destroy.
        if (rewardAdLoader != null) {
            rewardAdLoader.loadAds(HWGameOthers.DEVICE_TYPE, HWGameOthers.testOrFormal);
        }
    }

    @Override
    public void onAdShown() {
        LogUtils.D("Reward OnAdShown");
        eventListener(HWGameOthers.START);
        eventListener(HWGameOthers.EXPOSURE);
    }

    @Override
    public void onAdClicked() {
        eventListener(HWGameOthers.CLICK);
    }

    @Override
    public void onAdCompleted() {
        LogUtils.D("Reward OnAdCompleted");
    }

    @Override
    public void onAdClosed() {
        LogUtils.D("Reward OnAdClosed");
        eventListener(HWGameOthers.CLOSE);
        // Reloads right after a close, so a later show does not replay the ad that was just seen.
        load();
    }

    @Override
    public void onRewarded() {
        LogUtils.D("Reward onRewarded");
        eventListener(HWGameOthers.REWARDED);
    }

    @Override
    public void onAdError(int errorCode, int extra) {
        LogUtils.E("Reward Play OnAdError:" + errorCode + "|" + extra);
        // Clears the ready flag but starts no load; the next load comes from a show that finds the
        // ad expired or invalid, or from a close.
        isLoaded = false;
    }

    /**
     * retryCount starts at 1. The first failure reloads after 1000 ms and raises it to 2. The next
     * failure resets it to 1 and gives up. A successful load resets it too.
     */
    private void retryLoadReward() {
        if (retryCount >= 2) {
            retryCount = 1;
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, 1000L * retryCount);
        retryCount++;
    }

    @Override
    public void showRewardedAd() {
        // The flags are read again from the ad, which may have expired or been shown since it
        // loaded. isValid stays false until a load delivers an ad, so a show before that only
        // starts a load.
        if (iRewardAd != null) {
            isExpired = iRewardAd.isExpired();
            isValid = iRewardAd.isValid();
            hasShown = iRewardAd.hasShown();
        }
        if (isExpired || !isValid) {
            load();
            return;
        }
        // An ad that reports it has been shown is not played again, and no load starts here in
        // that case.
        if (!hasShown && iRewardAd != null) {
            iRewardAd.show(mActivity, this);
        }
    }

    @Override
    public boolean isRewardedAdReady() {
        // The flag stays true after a show until a failure clears it, so it reflects the last load
        // or play outcome, not whether the cached ad is unplayed.
        return isLoaded;
    }

    @Override
    public void destroyRewardedAd() {
        onDestroy();
    }

    // Forwards ad events to the native side; other events are ignored
    private void eventListener(String status) {
        switch (status) {
            case HWGameOthers.CLICK:
                // Every case sends the same payload "3" under a different message id.
                WJUtils.sendMessageToCpp(122, "3");
                break;
            case HWGameOthers.CLOSE:
                WJUtils.sendMessageToCpp(55, "3");
                break;
            case HWGameOthers.START:
                WJUtils.sendMessageToCpp(54, "3");
                break;
            case HWGameOthers.REWARDED:
                WJUtils.sendMessageToCpp(53, "3");
                break;
            default:
                break;
        }
    }

}
