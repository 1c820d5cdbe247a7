/*
 * Shows a native banner. NativeAdLoader fetches ads, onAdsLoaded registers them with the
 * PPSNativeView in an inflated layout, and intoView downloads the first image with Picasso before
 * attaching the layout to the SDK view frame. showBanner sets showStatus and the alignment string
 * and starts a load. close clears both flags and detaches the layout; it is reached from
 * hideBanner, the close button, a load failure or an image error. onCreate must run first, since
 * close, getBannerSize and onAdsLoaded use the views it creates.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.INativeAdLoader;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameBanner;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wj.utils.WJUtils;

public class HWGameNativeBanAd implements IGameBanner, NativeAdListener {

    private INativeAdLoader banAdLoader;
    /**
     * Taken from the last ad in the latest callback and checked before the banner is shown.
     */
    private boolean isValid, isExpired;
    private View banView;
    private TextView bannerAdLogo;
    private ImageView bannerIv;
    private PPSNativeView ppsLayoutBan;
    /**
     * Images of the last ad processed; only the first entry is displayed.
     */
    private List<ImageInfo> banImage;

    private boolean isLoaded;
    private boolean showStatus;
    private String mPosId;
    private Activity mActivity;
    private String param;

    public HWGameNativeBanAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    public void onCreate() {
        // An unusable id is only logged; the loader is still built with it.
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            LogUtils.E("Please Checking Your Manifest Native Banner Ads Id.");
        }

        banAdLoader = new NativeAdLoader(mActivity, new String[]{mPosId});
        banAdLoader.setListener(this);

        banView = mActivity.getLayoutInflater().inflate(R.layout.bannerview, null);
        bannerIv = banView.findViewById(R.id.banner);
        ImageView banBannerClose = banView.findViewById(R.id.banner_close);
        bannerAdLogo = banView.findViewById(R.id.ad_logo);
        //广告事件监听
        ppsLayoutBan = banView.findViewById(R.id.pps_layout_banner);
        ppsLayoutBan.setOnNativeAdClickListener(new PPSNativeView.OnNativeAdClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.D("Native Banner Click Banner");
                eventListener();
            }
        });
        // The layout stays hidden and unattached until an image has loaded.
        banView.setVisibility(View.GONE);
        banBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Nulling the loader makes later load calls do nothing; a banner view that is attached stays
     * where it is.
     */
    public void onDestroy() {
        if (banAdLoader != null) {
            banAdLoader = null;
        }
    }

    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> map) {
        LogUtils.D("Native Banner OnAdsLoaded, Ad.Size:" + map.size());
        // Set as soon as the callback arrives, even when every list in the map is empty.
        isLoaded = true;
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String adId = it.next();
            List<INativeAd> ads = map.get(adId);
            if (ads == null || ads.isEmpty()) {
                continue;
            }
            // Each ad is registered with the same view while the fields below are overwritten, so
            // with several ads the last one's images, validity and expiry decide what is shown.
            for (INativeAd ad : ads) {
                //得到广告数据
                banImage = ad.getImageInfos();
                isValid = ad.isValid();
                isExpired = ad.isExpired();
                if (!TextUtils.isEmpty(ad.getAdSign())) {
                    // Only the ad sign "2" changes the ad mark text and background; other values
                    // keep the layout's defaults.
                    if ("2".equals(ad.getAdSign())) {
                        bannerAdLogo.setText(R.string.ad_mark);
                        bannerAdLogo.setBackgroundResource(R.drawable.ad_native_tag_background);
                    }
                }

                //进行数据注册
                ppsLayoutBan.register(ad);
                //进行自动下载
                ad.setAutoDownloadApp(true);
            }
        }
        LogUtils.D("Native Banner:" + isExpired + "|" + isValid);
        // A load that finishes after hideBanner, or an expired or invalid ad, leaves the banner
        // hidden while isLoaded stays true.
        if (showStatus && !isExpired && isValid && banView != null) {
            intoView();
        }

    }

    private void intoView() {
        // With no images nothing is shown, and the banner stays hidden without calling close.
        if (banImage == null || banImage.size() <= 0) {
            return;
        }
        ImageInfo imageInfo = banImage.get(0);
        if (imageInfo != null) {
            Picasso.get().load(imageInfo.getUrl()).into(bannerIv, new Callback() {
                @Override
                public void onSuccess() {
                    LogUtils.D("Native Banner ImageInfo:" + imageInfo.getUrl());
                    // An image that arrives after hideBanner stays hidden.
                    if (!showStatus) {
                        return;
                    }
                    RelativeLayout.LayoutParams layoutParams;
                    // Fixed at 138 by 55 dip, converted to pixels for the current density.
                    layoutParams = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(mActivity,138), ConvertUtils.dip2px(mActivity,55));
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // A view can have only one parent, so a banner still shown is detached first.
                    AdsUtils.getSDKViewFrame().removeView(banView);
                    AdsUtils.getSDKViewFrame().addView(banView, layoutParams);
                    AdsUtils.changeBannerTopOrBottomAlign(param, banView);
                    banView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    close();
                }
            });
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        LogUtils.E("Native Banner OnAdFailed:" + errorCode);
        close();
    }

    public void load() {
        if (banAdLoader != null) {
            banAdLoader.loadAds(HWGameOthers.DEVICE_TYPE, HWGameOthers.testOrFormal);
        }
    }

    public void close() {
        isLoaded = false;
        showStatus = false;
        // Needs onCreate first, since banView is used here without a null check.
        banView.setVisibility(View.GONE);
        AdsUtils.getSDKViewFrame().removeView(banView);
    }

    @Override
    public void showBanner(String param) {
        showStatus = true;
        this.param = param;
        load();
    }

    @Override
    public void hideBanner() {
        close();
    }

    @Override
    public void destroyBanner() {
        onDestroy();
    }

    @Override
    public boolean isBannerShown() {
        // isShown is true only while banView and all its ancestors are visible and the view is
        // attached.
        return isLoaded && banView != null && banView.isShown();
    }

    @Override
    public boolean isBannerReady() {
        return isLoaded;
    }

    @Override
    public String getBannerSize() {
        // Height in pixels, e.g. 165 gives "{100,165}".
        return "{100," + banView.getHeight() + "}";
    }

    private void eventListener() {
        // Same message 122 with payload "1" that the SDK banner sends from its L callback.
        WJUtils.sendMessageToCppOnlyUnity(122, "1");
    }

    @Override
    public void setCDCalculator(CDCalculator cdCalculator) {

    }
}
