/*
 * Shows a full-screen interstitial over the activity's root view, built from a native ad loaded
 * through the HiAd SDK. onCreate must run first: it inflates the ad layout, builds the close
 * button and its timers, and sizes the ad box by screen orientation. Each showInterstitial closes
 * any current overlay, sets showStatus, starts a NativeAdLoader and builds a fresh clickable
 * parent. NativeAdLoadListener then fills the views, intoView loads the first image with Picasso,
 * and attachToWindow adds the overlay and starts the countdown. close is shared by taps, the close
 * button, failures and invalid ads; it clears showStatus, notifies the InterIsCloseCallBack and
 * CDCalculator, and detaches the overlay.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameInterstitial;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.ActivityUtils;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import wj.utils.WJUtils;

public class HWGameNativeInterAd implements IGameInterstitial {

    private final String mPosId;
    private final Activity mActivity;
    /**
     * Length of the close-button countdown in milliseconds, as CountDownTimer takes it; 500 ms is
     * added when the timer is built.
     */
    private final long mCount;
    /**
     * Delay in milliseconds before the close button appears. Values below 1 build no delay timer,
     * so the countdown starts as soon as the ad is attached.
     */
    private final long mDelayShowCount;
    private TextView mCloseButton;
    private RelativeLayout interParent;
    private RelativeLayout.LayoutParams groupParam;
    private ViewGroup interGroup;
    private View interView;
    private ImageView interIv;
    private TextView interAdLogo;
    private TextView interAdLabel;
    private TextView interAdTitle;
    private AppDownloadButton interAdDownload;
    private PPSNativeView interPpsLayout;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mShowCountDownTimer;
    private CDCalculator mCdCalculator;
    /**
     * True from showInterstitial until close. onAdsLoaded checks it so that an ad arriving after
     * the overlay was closed is not shown.
     */
    private boolean showStatus;
    /**
     * Copied from the last ad handled in onAdsLoaded. They keep their previous values when a load
     * delivers no ads and start as false, so an empty first load counts as invalid.
     */
    private boolean isExpired;
    private boolean isValid;
    private NativeAdLoader interAdLoader;
    private List<ImageInfo> interImage;
    /**
     * Percentage applied to the 30 dp close button size.
     */
    private final int interCloseButtonScale;
    private InterIsCloseCallBack mInterIsClose;

    public HWGameNativeInterAd(Activity activity, String adsId, long count, long delayShowCount, int interCloseButtonScale) {
        this.mActivity = activity;
        this.mPosId = adsId;
        this.mCount = count;
        mDelayShowCount = delayShowCount;
        this.interCloseButtonScale = interCloseButtonScale;
    }

    /**
     * Must run before showInterstitial, because createInter and parentLayoutCreate use interGroup,
     * groupParam and the timers built here. An id rejected by HWGameIdIsValid only logs a warning,
     * and setup continues.
     */
    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            LogUtils.W("Please Checking Your Manifest Native Inter Ads Id.");
        }
        createCloseButton();
        interView = mActivity.getLayoutInflater().inflate(R.layout.interview, null);
        interGroup = new FrameLayout(mActivity);
        interIv = interView.findViewById(R.id.inter_iv);
        interAdLogo = interView.findViewById(R.id.ad_logo);
        interAdLabel = interView.findViewById(R.id.ad_label);
        interAdTitle = interView.findViewById(R.id.ad_title);
        interAdDownload = interView.findViewById(R.id.ad_download);
        interPpsLayout = interView.findViewById(R.id.inter_pps_layout);
        interPpsLayout.setOnNativeAdClickListener(new PPSNativeView.OnNativeAdClickListener() {
            @Override
            public void onClick(View view) {
                eventListener(HWGameOthers.CLICK);
                close();
            }
        });
        // Portrait sizes the box from the screen width. On a 1080 px wide screen the default width
        // is 745 and the default height is 745 / 1.78 = 418, so the box is 745 / 0.69 * 0.9 = 971
        // px wide and 418 * 1.6 = 668 px high. Landscape uses fixed dp sizes instead.
        if (ActivityUtils.getScreenOrientation(mActivity) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            int wInterView = (int)(getDefaultWidth() / 0.69F * 0.9F);
            int hInterView = (int)(getDefaultHeight() * 1.6F);
            groupParam = new RelativeLayout.LayoutParams(wInterView, hInterView);
        } else {
            int wInterView = ConvertUtils.dip2px(mActivity, 351.05002F);
            int hInterView = ConvertUtils.dip2px(mActivity, 242.25F);
            groupParam = new RelativeLayout.LayoutParams(wInterView, hInterView);
        }
        // Centers the ad box in the full-screen parent that parentLayoutCreate builds.
        groupParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        interGroup.setBackgroundResource(R.color.hiad_emui_white);
    }

    private int getDefaultHeight() {
        return (int) (getDefaultWidth() / 1.78F);
    }

    private int getDefaultWidth() {
        return (int) (ActivityUtils.getScreenMetrics().widthPixels * 0.69F);
    }

    /**
     * Builds a new full-screen parent for each show. The parent is clickable, so it consumes
     * touches outside the ad box instead of letting them reach the views below.
     */
    private void parentLayoutCreate() {
        if(interParent != null) {
            interParent = null;
        }
        interParent = new RelativeLayout(mActivity);
        interParent.setClickable(true);
        // interGroup is reused across shows, so it must leave its previous parent first; adding a
        // view that still has a parent throws IllegalStateException.
        if (interGroup.getParent() != null) {
            ((ViewGroup) interGroup.getParent()).removeView(interGroup);
        }
        if (interParent.getChildCount() > 0) {
            interParent.removeAllViews();
        }
        interParent.addView(interGroup, groupParam);
    }

    /**
     * Tells the listener the interstitial is open before any ad has loaded.
     */
    private void createInter() {
        if (mInterIsClose != null) {
            mInterIsClose.isClose(false);
        }
        //开启获取用户时区，日历，国际信息的能力
        HiAd.getInstance(mActivity).enableUserInfo(true);
        // 创建广告加载器
        interAdLoader = new NativeAdLoader(mActivity, new String[]{mPosId});
        //设置广告加载的回调监听器
        interAdLoader.setListener(new NativeAdLoadListener());
        // The ad appears later, from NativeAdLoadListener.onAdsLoaded, and only while showStatus is still
        // true.
        interAdLoader.loadAds(HWGameOthers.DEVICE_TYPE, HWGameOthers.testOrFormal);
        parentLayoutCreate();
    }

    /**
     * Only drops the loader reference this object holds.
     */
    private void onDestroy() {
        if (interAdLoader != null) {
            interAdLoader = null;
        }
    }

    /**
     * Runs on ad clicks, close-button taps, load and image failures and invalid ads, and also at
     * the start of every show, so CLOSE is sent each time. It calls refreshOnPlayFinish on the
     * CDCalculator if one was set, clears showStatus, reapplies immersive mode and removes the
     * overlay from the root view.
     */
    private void close() {
        if (mInterIsClose != null) {
            mInterIsClose.isClose(true);
        }
        eventListener(HWGameOthers.CLOSE);
        if (mCdCalculator != null) mCdCalculator.refreshOnPlayFinish();
        showStatus = false;
        hideBottomUIMenu();
        AdsUtils.getActivityRootViewGroup(mActivity).removeView(interParent);
    }

    /**
     * Builds the close button and its timers. The button starts hidden; attachToWindow decides
     * when it appears.
     */
    private void createCloseButton() {
        mCloseButton = new TextView(mActivity);
        mCloseButton.setBackgroundResource(R.drawable.ad_close_background);
        mCloseButton.setTextColor(Color.WHITE);
        mCloseButton.setTextSize(12);
        mCloseButton.setGravity(Gravity.CENTER);
        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The size is 30 dp scaled by a percentage: 100 gives 30 dp and 150 gives 45 dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ConvertUtils.dip2px(mActivity, 30.0f * interCloseButtonScale/100), ConvertUtils.dip2px(mActivity, 30.0f * interCloseButtonScale/100));
        params.gravity = Gravity.TOP|Gravity.END;
        mCloseButton.setLayoutParams(params);
        mCloseButton.setPadding(8, 8, 8, 8);
        // A tap closes first and then reports clickClose, so the listener receives isClose(true)
        // before clickClose.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close();
                if (mInterIsClose != null) {
                    mInterIsClose.clickClose();
                }
            }
        });
        // When a delay is set, this timer runs first. Its finish starts the close countdown and
        // reveals the button, so the button stays hidden for about mDelayShowCount + 500 ms.
        if (mDelayShowCount >= 1) {
            mShowCountDownTimer = new CountDownTimer(mDelayShowCount + 500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.start();
                        if (mCloseButton != null) {
                            mCloseButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
        }
        // While counting, the button shows the seconds left and ignores taps. On finish it
        // switches to the close drawable and accepts taps. With mCount 3000 the timer runs 3500
        // ms, and a tick with 2400 ms left shows 2.
        mCountDownTimer = new CountDownTimer(mCount + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mCloseButton != null) {
                    mCloseButton.setText(String.valueOf(Math.round(millisUntilFinished / 1000f)));
                    mCloseButton.setBackgroundResource(R.drawable.ad_close_background);
                    mCloseButton.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (mCloseButton != null) {
                    mCloseButton.setText("");
                    mCloseButton.setBackgroundResource(R.drawable.ad_close);
                    mCloseButton.setClickable(true);
                }
                cancel();
            }
        };
    }

    private void intoView() {
        // Only the first image is used. With no images the interstitial closes.
        if (interImage != null && interImage.size() > 0) {
            final ImageInfo imageInfo = interImage.get(0);
            if (imageInfo != null) {
                // The overlay is attached only from onSuccess, after Picasso has put the image
                // into interIv, so the ad is never shown without its picture. A failed download
                // closes the interstitial.
                Picasso.get().load(imageInfo.getUrl()).into(interIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.D("Native Inter ImageInfo:" + imageInfo.getUrl());
                        attachToWindow();
                        if (mInterIsClose != null) {
                            mInterIsClose.interIsShow();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.D("Native Inter ImageInfo:" + e.getMessage());
                        close();
                    }
                });
            }
        } else {
            close();
        }
    }

    private void attachToWindow() {
        // A parent that is already visible is removed first, so it is not added to the root view
        // twice.
        if (interParent.isShown()) {
            AdsUtils.getActivityRootViewGroup(mActivity).removeView(interParent);
        }
        AdsUtils.getActivityRootViewGroup(mActivity).addView(interParent);
        // mShowCountDownTimer exists only when mDelayShowCount is at least 1. Otherwise the
        // countdown and the button start at once.
        if (mShowCountDownTimer!=null) {
            mShowCountDownTimer.start();
            mCloseButton.setVisibility(View.GONE);
        }else {
            mCountDownTimer.start();
            mCloseButton.setVisibility(View.VISIBLE);
        }
        // The close button is added after interView, so the FrameLayout draws it on top, in the
        // top-end corner set in createCloseButton.
        if (interView != null) {
            interGroup.removeAllViews();
            interGroup.addView(interView);
            interGroup.addView(mCloseButton);
        }
        // Exposure is reported only here, once the overlay and the image are on screen.
        eventListener(HWGameOthers.EXPOSURE);
    }

    /**
     * Reapplies immersive fullscreen after the overlay closes, hiding the navigation and status
     * bars.
     */
    private void hideBottomUIMenu() {
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void doCacheCheck() {

    }

    /**
     * Always reports ready, because each show requests a new ad instead of using a cached one.
     */
    @Override
    public boolean isInterstitialReady() {
        return true;
    }

    @Override
    public void showInterstitial() {
        // Resets any overlay still on screen. showStatus is then set before loading, so
        // onAdsLoaded accepts the result.
        close();
        showStatus = true;
        createInter();
    }

    @Override
    public void destroyInterstitial() {
        onDestroy();
    }

    @Override
    public void setCDCalculator(CDCalculator cdc) {
        mCdCalculator = cdc;
    }


    /**
     * Maps each event name from HWGameOthers to a numbered message with the argument "2". Any
     * other name sends nothing.
     */
    private void eventListener(String status) {
        switch (status) {
            case HWGameOthers.EXPOSURE:
                WJUtils.sendMessageToCppOnlyUnity(119, "2");
                break;
            case HWGameOthers.CLICK:
                WJUtils.sendMessageToCppOnlyUnity(122, "2");
                break;
            case HWGameOthers.CLOSE:
                WJUtils.sendMessageToCppOnlyUnity(120, "2");
                break;
        }
    }

    /**
     * Each ad in every list overwrites the shared fields and view bindings, so when several ads
     * arrive, the last one is what gets shown.
     */
    private class NativeAdLoadListener implements NativeAdListener {

        @Override
        public void onAdsLoaded(Map<String, List<INativeAd>> map) {
            LogUtils.D("Native Inter OnAdsLoaded, Ad.Size:" + map.size());
            for (String key : map.keySet()) {
                List<INativeAd> list = map.get(key);
                if(list!=null && !list.isEmpty()) {
                    for(INativeAd ad: list) {
                        interImage = ad.getImageInfos();
                        isValid = ad.isValid();
                        isExpired = ad.isExpired();
                        interAdLogo.setText(R.string.ad_mark);
                        interAdLogo.setBackgroundResource(R.drawable.ad_native_tag);
                        interAdLabel.setBackgroundResource(R.drawable.ad_native_tag);
                        interAdLabel.setText(ad.getLabel());
                        interAdTitle.setText(ad.getTitle()==null? "":ad.getTitle());
                        interPpsLayout.register(ad);
                        // register reports whether the download button was accepted for this ad.
                        // Only then is it shown, 200 by 20 dp in the bottom-end corner.
                        if(interPpsLayout.register(interAdDownload)) {
                            interAdDownload.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(mActivity, 200f), ConvertUtils.dip2px(mActivity, 20f));
                            btnParam.addRule(RelativeLayout.ALIGN_PARENT_END);
                            btnParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            interAdDownload.setLayoutParams(btnParam);
                            interAdDownload.refreshStatus();
                        } else {
                            interAdDownload.setVisibility(View.GONE);
                        }
                    }
                }
            }
            LogUtils.D("Native Inter:" + isExpired + "|" + isValid + "|" + showStatus);
            // A loaded ad is dropped if the interstitial was closed meanwhile. An expired or invalid
            // ad closes the interstitial.
            if(showStatus) {
                if (!isExpired && isValid) {
                    intoView();
                } else {
                    close();
                }
            }
        }

        /**
         * Any load failure closes the interstitial, which also sends CLOSE and notifies the
         * listener.
         */
        @Override
        public void onAdFailed(int errorCode) {
            LogUtils.E("Native Inter OnAdFailed:" + errorCode);
            close();
        }
    }

    /**
     * The listener must be non-null, because it is called at once.
     */
    public void setCloseListener(InterIsCloseCallBack listener) {
        mInterIsClose = listener;
        // The listener learns the current state at once: closed until a show starts.
        listener.isClose(!showStatus);
    }

    /**
     * isClose(false) is sent when a load starts and isClose(true) on every close. interIsShow
     * follows a successful attach, and clickClose follows only a close-button tap.
     */
    public interface InterIsCloseCallBack {
        void isClose(boolean isClose);

        void interIsShow();

        void clickClose();
    }
}
