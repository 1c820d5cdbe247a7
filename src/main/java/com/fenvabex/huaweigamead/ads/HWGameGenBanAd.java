/*
 * Displays a banner built on PPSBannerView inside a hidden FrameLayout that onCreate adds to the
 * SDK view frame, so onCreate must run before any other call. showBanner records the requested
 * alignment and calls load. load either reveals an already-loaded banner or replaces the view with
 * a fresh PPSBannerView, whose listener sets isLoaded and calls showBan. showStatus, set by
 * showBanner and cleared by hideBanner, decides whether a loaded banner becomes visible. Fresh
 * loads are counted and stop once the count passes 20, until the time-scope check resets it.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.c;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameBanner;
import com.fenvabex.huaweigamead.support.CurrentTimeScope;
import com.fenvabex.utils.ActivityUtils;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;

import wj.utils.WJUtils;

public class HWGameGenBanAd implements IGameBanner {

    private final Activity mActivity;
    private final String mPosId;
    private final int bannerRefreshInterval;
    private final boolean enableBannerClickRefresh;

    private PPSBannerView ppsBannerView;
    private FrameLayout banContainer;
    private boolean isLoaded;
    private boolean showStatus;
    /**
     * Counts fresh PPSBannerView creations; load stops creating banners once this exceeds 20.
     */
    private int banLoadCount;
    private String param;

    public HWGameGenBanAd(Activity activity, String posId, int bannerRefreshInterval, boolean enableBannerClickRefresh) {
        mActivity = activity;
        mPosId = posId;
        this.bannerRefreshInterval = bannerRefreshInterval;
        this.enableBannerClickRefresh = enableBannerClickRefresh;
    }

    public void onCreate() {
        // An unusable id is only logged; the container is still created and added.
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            LogUtils.W("Please Checking Your Manifest Banner Ads Id.");
        }
        banContainer = new FrameLayout(mActivity);
        banContainer.setVisibility(View.GONE);
        AdsUtils.getSDKViewFrame().addView(banContainer);
    }

    private void createPPSBanner() {
        ppsBannerView = new PPSBannerView(mActivity);
        // Each fresh load drops the previous banner view, so the container holds at most one
        // child.
        if (banContainer.getChildCount() != 0) {
            banContainer.removeAllViews();
        }
        banContainer.addView(ppsBannerView);
        ppsBannerView.setAdListener(bannerAdListener);
        ppsBannerView.setAdId(mPosId);
        // Debug builds pass 0 as the refresh value; otherwise the interval is divided by 1000,
        // e.g. 30000 becomes 30.
        if (HWGameIds.IS_DEBUG) {
            ppsBannerView.setBannerRefresh(0L);
        } else {
            ppsBannerView.setBannerRefresh(bannerRefreshInterval / 1000);
        }
        ppsBannerView.setBannerSize(BannerSize.BANNER);
        ppsBannerView.setOnBannerAdStatusTrackingListener(new c() {
            @Override
            public void a() {

            }

            @Override
            public void onAdClosed() {

            }

            // When the listener's L callback fires, the game is notified. Outside debug and with
            // click refresh on, isLoaded is also cleared so that load builds a fresh banner
            // instead of reshowing the old one.
            @Override
            public void L() {
                LogUtils.D("Gen Banner Click Banner.");
                eventListener();
                if (!HWGameIds.IS_DEBUG && enableBannerClickRefresh) {
                    isLoaded = false;
                    load();
                }
            }

            @Override
            public void F() {

            }

            @Override
            public void D() {

            }
        });
        // Requested only after the listener, id, refresh value and size are set.
        ppsBannerView.loadAd();
    }
    /**
     * Drops only the banner view and hides the container; banContainer stays attached to the SDK
     * frame and isLoaded is left unchanged.
     */
    private void onDestroy() {
        if (ppsBannerView!=null){
            ppsBannerView.removeAllViews();
            ppsBannerView = null;
        }
        if (banContainer != null){
            banContainer.setVisibility(View.GONE);
        }
    }

    private void load() {
        // When the time-scope check passes, the counter restarts at 1, so a reset load that builds
        // a banner still increments it to 2.
        if (CurrentTimeScope.isCurrentInTimeScope(23, 59, 24, 1)) {
            LogUtils.D("Gen Banner Reset Load Count.");
            banLoadCount = 1;
        }
        // Count trace: starting from 0, loads 1 through 21 each create a banner, leaving the count
        // at 21; the next load tears the banner down instead.
        if (banLoadCount > 20) {
            LogUtils.D("Gen Banner Load Count 20 More Than Need Count.");
            onDestroy();
            return;
        }
        // In debug every call builds a new banner; otherwise a banner that is already loaded is
        // only shown again.
        if (!HWGameIds.IS_DEBUG && isLoaded) {
            showBan();
        } else {
            banLoadCount++;
            onDestroy();
            createPPSBanner();
        }
    }

    private void showBan() {
        // Nothing becomes visible unless showBanner was the latest request, so a banner that
        // finishes loading after hideBanner stays hidden.
        if (!showStatus)
            return;
        if (banContainer == null)
            return;
        // Layout and alignment are applied only when an alignment string was given; otherwise the
        // container keeps its current params.
        if (!TextUtils.isEmpty(param) && ppsBannerView != null) {
            RelativeLayout.LayoutParams params;
            if (ActivityUtils.getScreenOrientation(mActivity) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // Landscape uses a fixed dip size from the banner size values divided by 3;
                // portrait wraps content.
                params = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(mActivity,ppsBannerView.getBannerSize().Code() / 3.0f),ConvertUtils.dip2px(mActivity,ppsBannerView.getBannerSize().V() / 3.0f));
            }else {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            banContainer.setLayoutParams(params);
            AdsUtils.changeBannerTopOrBottomAlign(param, banContainer);
        }
        banContainer.setVisibility(View.VISIBLE);
    }

    private final BannerAdListener bannerAdListener = new BannerAdListener() {

        @Override
        public void onAdFailedToLoad(int errorCode) {
            LogUtils.E("Gen Banner OnAdFailedToLoad:" + errorCode);
            // A failed load leaves the container hidden; the next showBanner builds a new banner.
            isLoaded = false;
        }

        @Override
        public void onAdLoaded() {
            LogUtils.D("Gen Banner OnAdLoaded");
            isLoaded = true;
            showBan();
        }

        @Override
        public void onAdClosed() {
            LogUtils.D("Gen Banner OnAdClosed");
            isLoaded = false;
            onDestroy();
        }
    };

    @Override
    public void showBanner(String param) {
        LogUtils.D("Gen Banner Show Banner.");
        showStatus = true;
        this.param = param;
        load();
    }

    @Override
    public void hideBanner() {
        LogUtils.D("Gen Banner Hide Banner.");
        if (banContainer!=null){
            showStatus = false;
            banContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyBanner() {
        onDestroy();
    }

    @Override
    public boolean isBannerShown() {
        // isShown also requires every ancestor to be visible and the view to be attached.
        return isLoaded && banContainer != null && banContainer.isShown();
    }

    @Override
    public boolean isBannerReady() {
        return isLoaded;
    }

    @Override
    public String getBannerSize() {
        // Container height in pixels, e.g. 150 gives "{100,150}".
        return "{100," + banContainer.getHeight() + "}";
    }

    private void eventListener() {
        // Sends message 122 with payload "1" through WJUtils; the native banner class sends the
        // same message on its own click.
        WJUtils.sendMessageToCppOnlyUnity(122, "1");
    }

    @Override
    public void setCDCalculator(CDCalculator cdCalculator) {

    }
}
