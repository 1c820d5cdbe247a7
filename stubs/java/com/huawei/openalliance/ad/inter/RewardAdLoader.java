/*
 * Mimics rewarded loading without any ad request, so any fill comes under the first slot id.
 */
package com.huawei.openalliance.ad.inter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendor's ads SDK (not the real SDK): fills each load with one test rewarded ad;
 * showing it reports shown, rewarded and closed.
 */
public class RewardAdLoader implements IRewardAdLoader {
    private final String[] adIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) { this.adIds = adIds; }

    @Override
    public void setListener(RewardAdListener listener) { this.listener = listener; }

    @Override
    public void loadAds(int deviceType, boolean test) {
        final int error = HiAd.getLoadErrorCode();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (error != 0) {
                    listener.onAdFailed(error);
                    return;
                }
                Map<String, List<IRewardAd>> map = Collections.singletonMap(adIds[0], Collections.singletonList((IRewardAd) new TestRewardAd()));
                listener.onAdsLoaded(map);
            }
        });
    }

    private static class TestRewardAd implements IRewardAd {
        private boolean shown;

        public boolean isExpired() { return false; }
        public boolean isValid() { return true; }
        public boolean hasShown() { return shown; }

        /**
         * Unlike a real rewarded ad, no video plays: shown, rewarded and closed are posted
         * together right after show().
         */
        public void show(Activity activity, final IRewardAdStatusListener l) {
            shown = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onAdShown();
                    l.onRewarded();
                    l.onAdClosed();
                }
            });
        }
    }
}
