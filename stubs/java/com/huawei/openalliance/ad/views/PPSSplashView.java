/*
 * Mimics the splash without any ad request or display time: dismissed is posted right after
 * loaded, and on failure it follows failed at once.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

/**
 * Stand-in for the vendor's ads SDK (not the real SDK): splash view; a load shows a plain test
 * splash, reports loaded and then (posted again) dismissed.
 */
public class PPSSplashView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public PPSSplashView(Context context) { super(context); }

    public void setAdSlotParam(AdSlotParam param) {}

    public void setSloganResId(int resId) {}

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd() {
        final int error = HiAd.getLoadErrorCode();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (error != 0) {
                    listener.onAdFailedToLoad(error);
                    listener.onAdDismissed();
                    return;
                }
                TextView ad = new TextView(getContext());
                ad.setText("Splash");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.DKGRAY);
                addView(ad, new LayoutParams(-1, -1));
                listener.onAdLoaded();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onAdDismissed();
                    }
                });
            }
        });
    }

    public void destroyView() {
        listener = null;
        removeAllViews();
    }
}
