/*
 * Shows a splash screen made from a native ad loaded through the HiAd SDK, then moves on to the
 * app activity started by GameUtils. onCreate checks the ad id, inflates the layout, reads the
 * splash countdown from AdManager's rules, wires the skip button and timer, and starts a
 * NativeAdLoader. NativeAdLoadListener fills the views from the loaded ad. If the ad is valid and
 * not expired, intoView downloads the first image with Picasso, and attachWindow adds the view and
 * starts the countdown. Skipping or the end of the countdown runs next, while failures are
 * reported through ErrorListener.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.fenvabex.ads.IGameSplashAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.SplashRulesBean;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class HWGameNativeSplashAd implements IGameSplashAd {

    private ErrorListener mErrorListener;
    private Activity mActivity;
    private CountDownTimer mCountDownTimer;
    private int splashCountdown;
    private TextView splashSkipBt;
    private ImageView splashIv;
    private TextView splashLogo;
    private TextView splashLabel;
    private TextView splashTitle;
    private AppDownloadButton splashDownload;
    private View splashView;
    private NativeAdLoader splashAdLoader;
    private List<ImageInfo> splashImage;
    private PPSNativeView splashPpsLayout;
    private String mPosId;
    private boolean isExpired;
    private boolean isValid;

    public HWGameNativeSplashAd(Activity activity, String adsId, ErrorListener listener) {
        mActivity = activity;
        mPosId = adsId;
        mErrorListener = listener;
    }

    /**
     * An id rejected by HWGameIdIsValid reports loadFailed and returns, so no views, timer or
     * loader exist afterwards. The order matters: setSkipBtListener needs the skip button from
     * initView and splashCountdown from setSplashParameter.
     */
    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            if(mErrorListener != null) {
                mErrorListener.loadFailed();
            }
            return;
        }
        initView();
        setSplashParameter();
        setSkipBtListener();
        loadSplash();
    }

    private void loadSplash() {
        //开启获取用户时区，日历，国际信息的能力
        HiAd.getInstance(mActivity).enableUserInfo(true);
        // 创建广告加载器
        splashAdLoader = new NativeAdLoader(mActivity, new String[]{mPosId});
        //设置广告加载的回调监听器
        splashAdLoader.setListener(new NativeAdLoadListener());
        splashAdLoader.loadAds(HWGameOthers.DEVICE_TYPE, HWGameOthers.testOrFormal);
    }

    private void intoView() {
        // With a null or empty image list, or a null first entry, nothing further happens here:
        // the view is not shown and loadFailed is not sent.
        if(splashImage != null && splashImage.size() > 0) {
            final ImageInfo imageInfo = splashImage.get(0);
            if (imageInfo != null) {
                Picasso.get().load(imageInfo.getUrl()).into(splashIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.D("Native Splash ImageInfo:" + imageInfo.getUrl());
                        attachWindow();
                    }

                    @Override
                    public void onError(Exception e) {
                        // An image error cancels the timer and reports loadFailed instead of
                        // showing the splash.
                        LogUtils.D("Native Splash OnError:" + e.getMessage());
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        if (mErrorListener != null) {
                            mErrorListener.loadFailed();
                        }
                    }
                });
            }
        }
    }

    private void attachWindow() {
        // The countdown starts only once the splash is on screen. A view that is already visible
        // is removed first, so it is not added twice.
        if (splashView.isShown()) {
            AdsUtils.getActivityRootViewGroup(mActivity).removeView(splashView);
        }
        AdsUtils.getActivityRootViewGroup(mActivity).addView(splashView);
        if (mCountDownTimer != null) mCountDownTimer.start();
    }

    @Override
    public void showSplash() {

    }

    private void setSplashParameter() {
        // Registers default rules, then reads back the rules AdManager actually uses, which may
        // differ from the defaults. If none come back, splashCountdown stays 0.
        SplashRulesBean splashRules = new SplashRulesBean();
        splashRules.setSplashPriority("SDK|NATIVE");
        splashRules.setSplashCountdown(3);
        AdManager.get().setDefaultSplashRules(splashRules);
        splashRules = AdManager.get().getSplashRules();
        if (splashRules != null) {
            splashCountdown = splashRules.getSplashCountdown();
        }
    }

    private void setSkipBtListener() {
        splashSkipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        // The timer length comes from splashCountdown, so the rules must be read first. Each tick
        // labels the skip button with the skip text and the rounded seconds left; on finish the
        // splash moves on as if skipped.
        mCountDownTimer = new CountDownTimer(splashCountdown + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String skip = mActivity.getString(R.string.skip_text) + Math.round(millisUntilFinished / 1000f);
                if (splashSkipBt != null) splashSkipBt.setText(skip);
            }

            @Override
            public void onFinish() {
                next();
                cancel();
            }
        };
    }

    /**
     * Cancels the countdown so that its onFinish cannot call next after the activity stops.
     */
    public void onStop() {
        if (mCountDownTimer!=null) {
            mCountDownTimer.cancel();
        }
    }

    private void initView() {
        splashView = mActivity.getLayoutInflater().inflate(R.layout.splahview,null);
        splashPpsLayout = splashView.findViewById(R.id.splash_pps_layout);
        splashSkipBt = splashView.findViewById(R.id.splash_skip_bt);
        splashTitle = splashView.findViewById(R.id.ad_title);
        splashIv = splashView.findViewById(R.id.splash_iv);
        splashLogo = splashView.findViewById(R.id.ad_logo);
        splashLabel = splashView.findViewById(R.id.ad_label);
        splashDownload = splashView.findViewById(R.id.ad_download);
    }

    /**
     * Starts the app activity and finishes the splash activity. Both the skip button and the timer
     * use it.
     */
    private void next() {
        GameUtils.startAppActivity(mActivity);
        mActivity.finish();
    }

    /**
     * Only drops this object's loader reference.
     */
    @Override
    public void destroySplash() {
        if (splashAdLoader != null) {
            splashAdLoader = null;
        }
    }

    /**
     * As in the interstitial, every ad overwrites the shared fields, so the last one decides
     * validity. A load with no ads leaves isValid false on a first load, and loadFailed is
     * reported.
     */
    private class NativeAdLoadListener implements NativeAdListener {

        @Override
        public void onAdsLoaded(Map<String, List<INativeAd>> map) {
            LogUtils.D("Native Splash OnAdsLoaded, Ad.Size:" + map.size());
            for (String key : map.keySet()) {
                List<INativeAd> list = map.get(key);
                if(list != null && !list.isEmpty()) {
                    for(INativeAd ad: list) {
                        splashImage = ad.getImageInfos();
                        isValid = ad.isValid();
                        isExpired = ad.isExpired();
                        splashLogo.setText(R.string.ad_mark);
                        splashLogo.setBackgroundResource(R.drawable.ad_native_tag);
                        splashLabel.setBackgroundResource(R.drawable.ad_native_tag);
                        splashLabel.setText(ad.getLabel());
                        splashTitle.setText(ad.getTitle()==null? "":ad.getTitle());
                        splashPpsLayout.register(ad);
                        // When the download button is accepted, it is centered, 200 by 20 dp,
                        // below splash_content_layout.
                        if(splashPpsLayout.register(splashDownload)) {
                            splashDownload.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(mActivity, 200f), ConvertUtils.dip2px(mActivity, 20f));
                            btnParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            btnParam.addRule(RelativeLayout.BELOW, R.id.splash_content_layout);
                            splashDownload.setLayoutParams(btnParam);
                            splashDownload.refreshStatus();
                        } else {
                            splashDownload.setVisibility(View.GONE);
                        }
                    }
                }
            }
            LogUtils.D("Native Splash:" + isExpired + "|" + isValid);
            if (!isExpired && isValid) {
                intoView();
            } else {
                if (mErrorListener != null) {
                    mErrorListener.loadFailed();
                }
            }
        }

        @Override
        public void onAdFailed(int errorCode) {
            LogUtils.E("Native Splash OnAdFailed:" + errorCode);
            if (mErrorListener != null) {
                mErrorListener.loadFailed();
            }
        }
    }

    /**
     * Called when the id is rejected, the load fails, the ad is expired or invalid, or the image
     * download fails.
     */
    public interface ErrorListener {
        void loadFailed();
    }
}
