/*
 * Loads a full-screen Huawei splash ad into the activity's root view and, once it closes, launches
 * the app activity and finishes the splash activity. onCreate validates the id, checks
 * availability, attaches a PPSSplashView and arms a 10-second timeout on a handler. The AdListener
 * callbacks set loadStatus, which onAdDismissed uses to choose between proceeding and reporting
 * failure through ErrorListener. onStop cancels the timeout, so the owning activity forwards its
 * own onStop here.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.fenvabex.ads.IGameSplashAd;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HWGameGenSplashAd implements IGameSplashAd, AdListener {
    /**
     * 10 * 1000 = 10000 ms before the timeout message fires.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;

    private Activity mActivity;
    private String mPosId;

    private PPSSplashView splashAdView;
    private ErrorListener errorListener;

    private boolean loadStatus;

    public interface ErrorListener {
        void loadFailed();
    }

    public HWGameGenSplashAd(Activity activity, String posId, ErrorListener listener) {
        mActivity = activity;
        mPosId = posId;
        errorListener = listener;
    }

    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            // An unusable id is reported as a load failure so the caller can try the other splash
            // type.
            if (errorListener != null)
                errorListener.loadFailed();
            return;
        }
        AdSlotParam.Builder adSlotParam = new AdSlotParam.Builder();
        // The slot holds exactly one id.
        List<String> idArray = new ArrayList<>(1);
        idArray.add(mPosId);
        adSlotParam.setAdIds(idArray).setDeviceType(HWGameOthers.DEVICE_TYPE).setOrientation(1)
                .setTest(HWGameOthers.testOrFormal);

        HiAdSplash.getInstance(mActivity).setSloganDefTime(2000);

        // When the SDK reports no ad for the slot, the app starts directly without calling the
        // error listener.
        if (!HiAdSplash.getInstance(mActivity).isAvailable(adSlotParam.build())) {
            next();
            return;
        }

        splashAdView = new PPSSplashView(mActivity);
        splashAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdsUtils.getActivityRootViewGroup(mActivity).addView(splashAdView);
        splashAdView.setAdSlotParam(adSlotParam.build());
        splashAdView.setSloganResId(R.drawable.default_slogan);
        splashAdView.setAdListener(this);
        load();
        // Removing first keeps at most one timeout pending, even if onCreate runs again.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private void load() {
        if (splashAdView != null)
            splashAdView.loadAd();
    }

    /**
     * Created along with the field, so it uses the looper of the thread that constructs this
     * object.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // If the activity has lost focus when the timeout fires, nothing happens and no new
            // timeout is armed.
            if (mActivity.hasWindowFocus()) {
                LogUtils.E("Gen Splash TimeOut Handler!!!");
                next();
            }
            return false;
        }
    });

    private void next() {
        GameUtils.startAppActivity(mActivity);
        mActivity.finish();
    }

    @Override
    public void showSplash() {

    }

    @Override
    public void destroySplash() {
        onDestroy();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LogUtils.E("Gen Splash OnAdFailedToLoad:" + errorCode);
        loadStatus = false;
    }

    @Override
    public void onAdLoaded() {
        LogUtils.D("Gen Splash OnAdLoaded:");
        loadStatus = true;
    }

    @Override
    public void onAdDismissed() {
        LogUtils.D("Gen Splash OnAdDismissed:" + loadStatus);
        // A dismissal without a successful load counts as a failure; e.g. onAdFailedToLoad
        // followed by onAdDismissed reaches errorListener.
        if (loadStatus) {
            next();
        } else {
            if (errorListener != null)
                errorListener.loadFailed();
        }
    }

    public void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
    }

    private void onDestroy() {
        if (splashAdView != null) {
            splashAdView.destroyView();
        }
    }
}
