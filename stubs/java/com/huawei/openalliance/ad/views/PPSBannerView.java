/*
 * Mimics the banner without any ad request: setAdId and setBannerRefresh are ignored, so the
 * banner never refreshes.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.c;

/**
 * Stand-in for the vendor's ads SDK (not the real SDK): banner view; a load shows a plain test
 * banner; a click on the view reports L() to the tracking listener.
 */
public class PPSBannerView extends FrameLayout {
    private BannerAdListener listener;
    private BannerSize bannerSize = BannerSize.BANNER;
    private c tracking;

    public PPSBannerView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tracking != null) tracking.L();
            }
        });
    }

    public void setAdListener(BannerAdListener listener) { this.listener = listener; }

    public void setAdId(String adId) {}

    public void setBannerRefresh(long seconds) {}

    public void setBannerSize(BannerSize size) { bannerSize = size; }

    public BannerSize getBannerSize() { return bannerSize; }

    public void setOnBannerAdStatusTrackingListener(c listener) { tracking = listener; }

    /**
     * A grey text view takes the place of a fetched creative; the error code is read when loadAd
     * is called.
     */
    public void loadAd() {
        final int error = HiAd.getLoadErrorCode();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    TextView ad = new TextView(getContext());
                    ad.setText("Banner");
                    ad.setGravity(Gravity.CENTER);
                    ad.setBackgroundColor(Color.LTGRAY);
                    removeAllViews();
                    addView(ad, new LayoutParams(-1, -1));
                }
                if (listener == null) return;
                if (error != 0) listener.onAdFailedToLoad(error); else listener.onAdLoaded();
            }
        });
    }
}
