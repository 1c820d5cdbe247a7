/*
 * Connects the game to Huawei HMS services for sign-in, real-name certification and ads, through
 * lifecycle callbacks of the shared module base class. Application creation sets up the ad SDK log
 * and the HMS application context. Activity creation builds the game manager, interstitial,
 * banner, rewarded and promo ads in that order, all bound to the same activity. The banner and the
 * native interstitial share state: the interstitial reports through the callbacks at the end of
 * the class, which hide the banner or restore it with the last banner parameters. Activity results
 * for sign-in and certification lead to dialogs that either retry the step or exit the app.
 */
package com.fenvabex.huaweigame;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.openalliance.ad.inter.HiAd;
import com.fenvabex.MyApplication;
import com.fenvabex.ads.AbstractGameAdsModule;
import com.fenvabex.ads.InterstitialMultipleAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.BannerRulesBean;
import com.fenvabex.ads.manager.InterstitialRulesBean;
import com.fenvabex.ads.manager.RewardedAdRulesBean;
import com.fenvabex.dialog.XDialog;
import com.fenvabex.dialog.XDialogInterface;
import com.fenvabex.huaweigamead.ads.HWGameGenBanAd;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.huaweigamead.ads.HWGameNativeInterAd;
import com.fenvabex.huaweigamead.ads.HWGameRewardAd;
import com.fenvabex.huaweigamead.ads.HWGameVideoInterAd;
import com.fenvabex.huaweigamead.support.Constants;
import com.fenvabex.huaweigamead.support.HmsGameManager;
import com.fenvabex.libpromo.IPromoteAdListener;
import com.fenvabex.libpromo.PromoteInterstitialAd;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.privacypolicy.PPManager;
import com.fenvabex.utils.AdsEventRecord;
import com.fenvabex.utils.AppHelper;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.NetworkUtils;
import com.fenvabex.utils.ToastUtils;

import wj.utils.WJUtils;

public class HWGameAdsModule extends AbstractGameAdsModule implements HWGameNativeInterAd.InterIsCloseCallBack {

    /**
     * Status code from the sign-in result JSON that sends the player to the real-name dialog
     * instead of the generic network-error dialog.
     */
    private static final int GAME_STATE_REALNAME_CANCEL = 7021;

    private Activity mActivity;
    //聚合广告
    private InterstitialMultipleAd interstitialMultipleAd;
    private HWGameGenBanAd mHwGenBanAd;
    private HWGameRewardAd mHwRewardAd;
    private PromoteInterstitialAd mPromoteInterstitialAd;
    /**
     * Every n-th interstitial request tries the promo ad instead; it starts at 6 and is
     * overwritten from the interstitial rules when those are available.
     */
    private int promoShowTime = 6;

    private int interCloseButtonCountDown;
    private int interCloseButtonShowDelay;
    private int interCloseButtonScale;
    //是否使用展示Banner
    private boolean isUseShowBanner;
    //原生插屏是否关闭
    private boolean nativeInterClose;
    /**
     * Read back from AdManager's rewarded rules; when true, showRewardedAd reports the reward to
     * native code without playing any ad.
     */
    private boolean enableRewardImmediately;
    /**
     * Time of the last accepted rewarded-ad tap, used to drop repeated taps within one second.
     */
    private long lastClickTime = 0L;

    //最近一次展示Banner的参数
    private String params;

    /**
     * Runs HMS sign-in, the float window and certification; it stays null until onActivityCreate,
     * which is why the resume, pause and dialog paths check it.
     */
    private HmsGameManager hmsGameManager;

    public HWGameAdsModule() {
        LogUtils.D("Welcome To HWGameAdsModule.");
    }

    @Override
    public void onApplicationCreate() {
        super.onApplicationCreate();
        MyApplication application = ModuleProvider.get().getApplication();

        // 开启广告SDK日志，级别为INFO
        HiAd.getInstance(application.getApplicationContext()).initLog(true, android.util.Log.INFO);

        // 初始化应用上下文，HMS Core SDK其它接口调用前需要先调用此方法
        HuaweiMobileServicesUtil.setApplication(application);

    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();

        // The activity must be stored before the init calls below, since each of them builds its
        // SDK object from mActivity.
        mActivity = ModuleProvider.get().getActivity();

        // 根据隐私政策授权状态开启广告用户信息
        HiAd.getInstance(mActivity).enableUserInfo(PPManager.alreadyAuthorized());

        initGameManager();
        setInterParameter();
        setBannerParameter();
        setRewardParameter();
        initPromo();
    }

    /**
     * Creates the promo interstitial, starts loading it at once so it can be ready at its first
     * turn, and forwards shown, close and click events to the Unity side as numbered messages.
     */
    private void initPromo() {
        mPromoteInterstitialAd = new PromoteInterstitialAd(mActivity);
        mPromoteInterstitialAd.setClickClose(true);
        mPromoteInterstitialAd.loadAd();
        mPromoteInterstitialAd.setPromoteAdListener(new IPromoteAdListener() {
            @Override
            public void onShown() {
                WJUtils.sendMessageToCppOnlyUnity(119, "2");
            }

            @Override
            public void onClose() {
                WJUtils.sendMessageToCppOnlyUnity(120, "2");
            }

            @Override
            public void onClick() {
                WJUtils.sendMessageToCppOnlyUnity(122, "2");
            }
        });
    }

    /**
     * Registers a default with reward-immediately off, then reads the effective value back from
     * AdManager, so enableRewardImmediately follows whatever rules AdManager returns rather than
     * the local default.
     */
    private void setRewardParameter() {
        RewardedAdRulesBean rules = new RewardedAdRulesBean();
        rules.setEnableRewardImmediately(false);
        AdManager.get().setDefaultRewardedAdRules(rules);
        enableRewardImmediately = AdManager.get().getRewardedAdRules().isEnableRewardImmediately();

        mHwRewardAd = new HWGameRewardAd(mActivity, HWGameIds.REWARD_VIDEO);
        mHwRewardAd.onCreate();
    }

    /**
     * The banner gets its refresh interval (60 by default) and click-refresh flag from the
     * effective banner rules, not directly from the defaults set here.
     */
    private void setBannerParameter() {
        BannerRulesBean rules = new BannerRulesBean();
        rules.setEnableBannerClickRefresh(true);
        rules.setBannerRefreshInterval(60);
        AdManager.get().setDefaultBannerRules(rules);
        BannerRulesBean bannerRules = AdManager.get().getBannerRules();
        int interval = bannerRules.getBannerRefreshInterval();
        boolean enableRefresh = bannerRules.isEnableBannerClickRefresh();

        mHwGenBanAd = new HWGameGenBanAd(mActivity, HWGameIds.GEN_BANNER, interval, enableRefresh);
        mHwGenBanAd.onCreate();
    }

    /**
     * Registers default interstitial rules, copies the close-button and promo settings from the
     * effective rules into fields, then builds the native and video interstitials and puts both
     * into one aggregate ad. The keys "NATIVE" and "SDK_VIDEO" match the names in the priority
     * string, so the aggregate can look the ads up by those names. If AdManager returns no rules,
     * the close-button fields stay 0 and promoShowTime stays 6.
     */
    private void setInterParameter() {
        InterstitialRulesBean rules = new InterstitialRulesBean();
        rules.setInterCountdown(0);
        rules.setInterCloseButtonShowDelay(0);
        rules.setInterShowInterval(30);
        rules.setPromoteAdShowTime(6);
        rules.setInterCloseButtonScale(100);
        rules.setInterPriority("NATIVE|SDK_VIDEO");
        rules.setInterRulesType("pri");
        rules.setInterVacancyValue(6);
        rules.setNativeInterProbabilityValue(15);
        rules.setVideoInterProbabilityValue(15);
        AdManager.get().setDefaultInterstitialRules(rules);
        InterstitialRulesBean interstitialRules = AdManager.get().getInterstitialRules();
        if (interstitialRules != null) {
            interCloseButtonCountDown = interstitialRules.getInterCountdown();
            interCloseButtonShowDelay = interstitialRules.getInterCloseButtonShowDelay();
            interCloseButtonScale = interstitialRules.getInterCloseButtonScale();
            promoShowTime = interstitialRules.getPromoteAdShowTime();
        }

        HWGameNativeInterAd nativeInterAd = new HWGameNativeInterAd(mActivity, HWGameIds.NAT_INTER, interCloseButtonCountDown, interCloseButtonShowDelay, interCloseButtonScale);
        //原生插屏的创建会传递一个bool值给外部，判断是否关闭
        nativeInterAd.onCreate();
        // Registering this module as close listener is what feeds isClose, clickClose and
        // interIsShow, which control the banner.
        nativeInterAd.setCloseListener(this);

        HWGameVideoInterAd videoInterAd = new HWGameVideoInterAd(mActivity, HWGameIds.VIDEO_INTER);

        interstitialMultipleAd = new InterstitialMultipleAd();
        interstitialMultipleAd.addAdElement("NATIVE", nativeInterAd);
        interstitialMultipleAd.addAdElement("SDK_VIDEO", videoInterAd);
    }

    private void initGameManager() {
        hmsGameManager = new HmsGameManager(mActivity);
        hmsGameManager.initHms();
    }

    /**
     * The HMS float window is shown only while the activity is in the foreground and is hidden
     * again in onActivityPause.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        if (hmsGameManager != null) {
            hmsGameManager.showFloatWindow();
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (hmsGameManager != null) {
            hmsGameManager.hideFloatWindow();
        }
    }

    /**
     * The ad fields are dereferenced without null checks, so this depends on onActivityCreate
     * having run first.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        interstitialMultipleAd.destroyInterstitial();
        mHwGenBanAd.destroyBanner();
        mHwRewardAd.destroyRewardedAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001: 登录结果  1002: 实名认证结果（未完成时再次提示）
        if (requestCode == Constants.REQUEST_SIGN_IN_LOGIN) {
            handleIntentResult(data);
        } else if (requestCode == Constants.REQUEST_CERTIFICATION && resultCode != Activity.RESULT_OK) {
            // Any non-OK certification result reopens the real-name dialog, so the player keeps
            // returning to it until certification succeeds or they exit.
            realName();
        }
    }

    /**
     * Only checks that interstitials are enabled and that a network connection exists; whether an
     * ad has actually loaded is not checked here.
     */
    @Override
    protected boolean isInterstitialReady() {
        if (!AdManager.get().isEnableInterstitialAd()) {
            LogUtils.W("Ads Is Close");
            return false;
        }
        return NetworkUtils.isInternetConnected();
    }

    @Override
    protected void showInterstitial(int type) {
        /*
            国内平台切换到后台不应该播放插页广告。
         */
        if (type == 2) {
            LogUtils.D("Game To Background Not Play Inter For Domestic.");
            return;
        }
        super.showInterstitial(type);

        // Counted only after the base show call and never for the background case, so this count
        // drives the promo rotation in showPromoteInterstitial.
        AdsEventRecord.get().recordAdExposureCount("interstitial");
    }

    /**
     * Shows through the aggregate ad, which picks between the native and video interstitials; it
     * does nothing when interstitials are disabled or the aggregate was never built.
     */
    @Override
    protected void showMonetizeInterstitial(int type) {
        if (!AdManager.get().isEnableInterstitialAd()) {
            LogUtils.W("Ads Is Close");
            return;
        }
        if (interstitialMultipleAd == null) {
            return;
        }
        LogUtils.D("Inter Is Show.");
        interstitialMultipleAd.showInterstitial();
    }

    @Override
    protected boolean showPromoteInterstitial(int type) {
        // The count is taken before this request is recorded, hence the +1: with promoShowTime 6,
        // a count of 5 gives 6 % 6 == 0 and shows promo, while a count of 4 gives 5 and does not.
        if ((AdsEventRecord.get().getAdExposureCount("interstitial") + 1) % promoShowTime == 0) {
            if (mPromoteInterstitialAd.isLoaded()) {
                LogUtils.D("Show Promo Ad");
                mPromoteInterstitialAd.show();
                return true;
            }
            // At its turn an unloaded promo ad is only reloaded and false is returned, so it can
            // be shown at a later turn.
            mPromoteInterstitialAd.loadAd();
        }
        LogUtils.W("Promo Inter Not Time Show");
        return false;
    }

    @Override
    protected boolean isRewardedAdReady() {
        if (!AdManager.get().isEnableRewardedAd()) {
            LogUtils.W("Ads Is Close");
            return false;
        }
        if (mHwRewardAd == null) {
            return false;
        }
        return mHwRewardAd.isRewardedAdReady();
    }

    /**
     * Taps within 1000 ms of the last accepted one are dropped, for example a second tap 400 ms
     * later returns at once; lastClickTime is updated before the ad path runs, so a rejected show
     * still starts a new one-second window.
     */
    @Override
    protected void showRewardedAd() {
        //点击穿透问题进行处理
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        LogUtils.D("Prevent malicious clicks :" + (System.currentTimeMillis() - lastClickTime));

        lastClickTime = System.currentTimeMillis();

        if (enableRewardImmediately) {
            // The immediate-reward branch sends three numbered messages to native code with the
            // same argument and skips both the enable check and the readiness check.
            WJUtils.sendMessageToCpp(54, "3");
            WJUtils.sendMessageToCpp(53, "3");
            WJUtils.sendMessageToCpp(55, "3");
        } else {
            if (!AdManager.get().isEnableRewardedAd()) {
                LogUtils.W("Ads Is Close");
                return;
            }
            if (mHwRewardAd.isRewardedAdReady()) {
                mHwRewardAd.showRewardedAd();
            } else {
                //未准备好时提示玩家
                ToastUtils.show("暂无广告，请稍后再试.");
            }
        }
    }

    /**
     * The params and the show request are saved before any check, so that clickClose can show the
     * banner later with the same params even when this call shows nothing.
     */
    @Override
    protected void showBanner(String params) {
        this.params = params;
        isUseShowBanner = true;
        if (!AdManager.get().isEnableBannerAd()) {
            LogUtils.W("Ads Is Close");
            return;
        }
        // nativeInterClose starts false, so no banner appears here until the native interstitial
        // has called isClose(true).
        if (!nativeInterClose) {
            LogUtils.D("Native inter is not closed.");
            return;
        }
        mHwGenBanAd.showBanner(params);
    }

    @Override
    protected void hideBanner() {
        // Clearing the request flag stops clickClose from bringing the banner back after an
        // interstitial closes.
        isUseShowBanner = false;
        if (!AdManager.get().isEnableBannerAd()) {
            LogUtils.W("Ads Is Close");
            return;
        }
        if (mHwGenBanAd == null) {
            return;
        }
        mHwGenBanAd.hideBanner();
    }

    @Override
    protected boolean bannerIsShown() {
        return mHwGenBanAd != null && mHwGenBanAd.isBannerShown();
    }

    @Override
    protected String getBannerSize() {
        // Returns the string "0" when no banner object exists.
        return mHwGenBanAd == null ? "0" : mHwGenBanAd.getBannerSize();
    }

    @Override
    protected void removeAllAds() {
        super.removeAllAds();
    }

    /**
     * Reads the sign-in result JSON from the intent extra and acts on its status code: 0 fetches
     * the game player, 2002 retries sign-in, 2012 asks the player to log in or exit,
     * GAME_STATE_REALNAME_CANCEL opens the real-name dialog, and any other code shows a network
     * message whose only choice is exit. A parse failure, or any exception thrown while handling
     * the code, is logged and ignored.
     */
    private void handleIntentResult(Intent data) {
        if (data == null) {
            LogUtils.W("Data is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            LogUtils.W("SignIn result is empty");
            return;
        }
        HuaweiIdAuthResult huaweiIdAuthResult;
        try {
            huaweiIdAuthResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            LogUtils.D("huaweiIdAuthResult code :" + huaweiIdAuthResult.getStatus().getStatusCode());

            switch (huaweiIdAuthResult.getStatus().getStatusCode()) {
                case 0:
                    // 登录成功
                    LogUtils.D("Sign is success");
                    Games.getPlayersClient(mActivity).getGamePlayer();
                    break;
                case 2002:
                    if (hmsGameManager != null) {
                        hmsGameManager.signInNewWay();
                    }
                    break;
                case 2012:
                    // The dialog cannot be cancelled, so the player has to choose either to sign
                    // in again or to exit the app.
                    XDialog.newBuilder(mActivity)
                            .setCancelable(false)
                            .setMessage("请登录账号后再进入游戏")
                            .setNegativeButton("登录", new XDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(XDialogInterface dialog, int which) {
                                    if (hmsGameManager != null) {
                                        hmsGameManager.signInNewWay();
                                    }
                                }
                            })
                            .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(XDialogInterface dialog, int which) {
                                    AppHelper.exitApp();
                                }
                            }).show();
                    break;
                case GAME_STATE_REALNAME_CANCEL:
                    realName();
                    break;
                default:
                    XDialog.newBuilder(mActivity)
                            .setCancelable(false)
                            .setMessage("请检查网络后重试")
                            .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(XDialogInterface dialog, int which) {
                                    AppHelper.exitApp();
                                }
                            }).show();
                    break;
            }
        } catch (Exception e) {
            LogUtils.E("Failed to convert json from signInResult.");
            return;
        }
    }

    /**
     * Non-cancelable dialog offering certification or exit; the certification result returns
     * through onActivityResult, which calls this again when the result is not OK.
     */
    private void realName() {
        XDialog.newBuilder(mActivity)
                .setCancelable(false)
                .setMessage("请确认网络正常，再进行实名认证")
                .setNegativeButton("实名认证", new XDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(XDialogInterface dialog, int which) {
                        if (hmsGameManager != null) {
                            hmsGameManager.startCertificationIntent();
                        }
                    }
                })
                .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(XDialogInterface dialog, int which) {
                        AppHelper.exitApp();
                    }
                }).show();
    }

    /**
     * Called by the native interstitial; showBanner only shows a banner while this flag is true.
     */
    @Override
    public void isClose(boolean isClose) {
        nativeInterClose = isClose;
    }

    /**
     * After the native interstitial closes, the banner comes back only if the game's last banner
     * call was showBanner; neither AdManager's enable flag nor nativeInterClose is checked here.
     */
    @Override
    public void clickClose() {
        if (isUseShowBanner && mHwGenBanAd != null) {
            mHwGenBanAd.showBanner(params);
        }
    }

    /**
     * The banner is hidden while the native interstitial is showing, and clickClose brings it back
     * when that interstitial closes.
     */
    @Override
    public void interIsShow() {
        if (mHwGenBanAd != null) {
            mHwGenBanAd.hideBanner();
        }
    }
}
