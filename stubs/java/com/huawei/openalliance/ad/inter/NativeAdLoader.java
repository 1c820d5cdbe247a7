/*
 * Mimics native loading without any ad request: the error code and image URL are read when loadAds
 * is called, and a fill always comes under the first slot id.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendor's ads SDK (not the real SDK): fills each load with one test ad whose
 * image URL is the system property hiad.native.image.url; unset, the load fails with NO_FILL.
 */
public class NativeAdLoader implements INativeAdLoader {
    public static final int NO_FILL = 204;
    private final String[] adIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) { this.adIds = adIds; }

    @Override
    public void setListener(NativeAdListener listener) { this.listener = listener; }

    @Override
    public void loadAds(int deviceType, boolean test) {
        final int error = HiAd.getLoadErrorCode();
        final String url = System.getProperty("hiad.native.image.url");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (error != 0 || url == null || url.isEmpty()) {
                    listener.onAdFailed(error != 0 ? error : NO_FILL);
                    return;
                }
                Map<String, List<INativeAd>> map = Collections.singletonMap(adIds[0], Collections.singletonList(testAd(url)));
                listener.onAdsLoaded(map);
            }
        });
    }

    private static INativeAd testAd(final String url) {
        return new INativeAd() {
            public List<ImageInfo> getImageInfos() { return Collections.singletonList(new ImageInfo(url)); }
            public boolean isValid() { return true; }
            public boolean isExpired() { return false; }
            public String getLabel() { return "Test label"; }
            public String getTitle() { return "Test ad"; }
            public String getAdSign() { return "2"; }
            public void setAutoDownloadApp(boolean auto) {}
        };
    }
}
