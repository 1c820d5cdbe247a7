/*
 * Mimics the interstitial without any ad request or video: a load answers with HiAd's test error
 * code, and show() reports closed at once.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

/** Stand-in for the vendor's ads SDK (not the real SDK): video interstitial; a load fills at once, a show closes right after. */
public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdId(String adId) {}

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        final int error = HiAd.getLoadErrorCode();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = error == 0;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(); else listener.onAdFailed(error);
            }
        });
    }

    public boolean isLoaded() { return loaded; }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
