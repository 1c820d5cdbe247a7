/*
 * Shows the splash ad chosen by the remote splash rules, falls back to the other splash type on
 * failure, and then launches the game's main activity. Creation is put off by 300 ms. After that,
 * create reads the priority and starts either the SDK splash or the native splash. Each type's
 * error listener tries the other type only when it was the first choice, so each type is tried at
 * most once. The hasPause flag is shared by next, onStop and onRestart: it makes next run once and
 * holds it back while the activity is stopped.
 */
package com.fenvabex.huaweigamead;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.huaweigamead.ads.HWGameGenSplashAd;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.huaweigamead.ads.HWGameNativeSplashAd;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;

public class HWGameSplashActivity extends Activity {

    private HWGameGenSplashAd hwSplashAd;
    private HWGameNativeSplashAd hwGameNativeSplashAd;

    private String splashPriority;
    private boolean hasPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        // Posted with a 300 ms delay on a Handler bound to this thread's looper; until then the
        // content view is an empty FrameLayout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HWGameSplashActivity.this.create();
            }
        }, 300);

    }

    private void create() {
        if (!AdManager.get().isEnableSplashAd()) {
            LogUtils.W("Ads Is Close");
            next();
            return;
        }
        splashPriority = AdManager.get().getSplashRules().getSplashPriority();
        // Example: priority "SDK" tries the SDK splash, then the native splash on failure, then
        // next; any value other than the two cases skips ads entirely.
        switch (splashPriority) {
            case "SDK":
                createSdkSplash();
                break;
            case "NATIVE":
                createNativeSplash();
                break;
            default:
                next();
        }
    }

    private void next() {
        // hasPause is true after a first next or while the activity is stopped, so repeated calls
        // from ad callbacks, timeouts or configuration changes start the app activity only once.
        if (hasPause)
            return;
        if (isFinishing()) {
            return;
        }
        hasPause = true;
        GameUtils.startAppActivity(this);
        finish();
    }

    @Override
    protected void onStop() {
        if (hwSplashAd != null) {
            hwSplashAd.onStop();
        }
        if (hwGameNativeSplashAd != null) {
            hwGameNativeSplashAd.onStop();
        }
        // Blocks next while the activity is in the background; the ad objects are told first so
        // they can cancel their own pending work.
        hasPause = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the splash after leaving it goes straight on to the game.
        hasPause = false;
        next();
    }

    private class SdkSplashError implements HWGameGenSplashAd.ErrorListener {

        @Override
        public void loadFailed() {
            // Only a first-choice SDK splash falls back to native; if the SDK splash was already
            // the fallback, both types have failed and the app proceeds.
            if (splashPriority.equals("SDK")) {
                createNativeSplash();
            } else {
                next();
            }
        }
    }

    private class NativeSplashError implements HWGameNativeSplashAd.ErrorListener {

        @Override
        public void loadFailed() {
            if (splashPriority.equals("NATIVE")) {
                createSdkSplash();
            } else {
                next();
            }
        }
    }

    private void createSdkSplash() {
        hwSplashAd = new HWGameGenSplashAd(this, HWGameIds.GEN_SPLASH, new SdkSplashError());
        hwSplashAd.onCreate();
    }

    private void createNativeSplash() {
        hwGameNativeSplashAd = new HWGameNativeSplashAd(this, HWGameIds.NAT_SPLASH, new NativeSplashError());
        hwGameNativeSplashAd.onCreate();
    }

    //判断当前设备是否为多窗口
    private boolean isMultiWin() {
        // isInMultiWindowMode exists only from API 24 (N), so older versions count as
        // single-window.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Entering multi-window mode skips the rest of the splash.
        if (isMultiWin()) {
            next();
        }
    }
}
