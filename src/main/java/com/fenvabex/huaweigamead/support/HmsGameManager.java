/*
 * Drives the game-service lifecycle for one Activity. initHms initializes the service with an
 * anti-addiction callback. On success it runs silent sign-in and then an update check. On failure
 * it either shows a non-cancelable dialog or schedules another init, depending on the status code.
 * Silent sign-in falls back to the interactive sign-in screen, and certification goes through
 * ConnectClientSupport before it may launch the certification screen. The screens are started with
 * startActivityForResult, so their results come back to the Activity under the codes in Constants.
 */
package com.fenvabex.huaweigamead.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.fenvabex.dialog.XDialog;
import com.fenvabex.dialog.XDialogInterface;
import com.fenvabex.utils.AppHelper;
import com.fenvabex.utils.LogUtils;

import java.io.Serializable;

public class HmsGameManager {
    /**
     * Delay, in milliseconds, before initHms is called again after a failure that shows no dialog.
     */
    private static final long INIT_RETRY_DELAY = 2000;
    private final Activity mActivity;
    /**
     * Bound to the main looper, so retries run on the UI thread whatever thread delivered the
     * failure.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    public HmsGameManager(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void initHms() {
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        // The exit callback shows a dialog that cannot be dismissed and has only an exit button.
        AppParams appParams = new AppParams(params, new AntiAddictionCallback() {
            @Override
            public void onExit()
            {
                XDialog.newBuilder(mActivity).setCancelable(false)
                        .setMessage("根据您提供的实名注册信息，您的身份为未成年人。仅可在周五、周六、周日和法定节假日的20:00 - 21:00 登录游戏。即将退出游戏")
                        .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(XDialogInterface dialog, int which) {
                                AppHelper.exitApp();
                            }
                        })
                        .show();
            }
        });
        JosAppsClient appsClient = JosApps.getJosAppsClient(mActivity);
        appsClient.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.D("Init success");
                // Sign-in and the update check both start right after init succeeds, without
                // waiting for each other.
                gameLogin();
                checkUpdate();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.E("Init failed :" + e.getMessage());
                // Failures that are not ApiException are only logged, with no dialog and no retry.
                if (e instanceof ApiException) {
                    int errorCode = ((ApiException) e).getStatusCode();
                    if (errorCode == 7401) {
                        // The negative button runs initHms again from scratch, and the positive
                        // button exits; the dialog cannot be cancelled, so the user must choose
                        // one.
                        XDialog.newBuilder(mActivity).setCancelable(false)
                                .setMessage("您拒绝了华为联运隐私协议，请同意协议！否则将退出游戏。")
                                .setNegativeButton("华为隐私协议", new XDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(XDialogInterface dialog, int which) {
                                        initHms();
                                    }
                                })
                                .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(XDialogInterface dialog, int which) {
                                        AppHelper.exitApp();
                                    }
                                })
                                .show();
                    } else if (errorCode == 7400) {
                        // This branch and any unlisted code call initHms again after a short delay,
                        // with no count.
                        retryHandler.postDelayed(HmsGameManager.this::initHms, INIT_RETRY_DELAY);
                    } else if (errorCode == 7002 || errorCode == 907135700) {
                        // These codes get a dialog with an exit button only, and no retry.
                        XDialog.newBuilder(mActivity).setCancelable(false)
                                .setMessage("请检查网络后重试")
                                .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(XDialogInterface dialog, int which) {
                                        AppHelper.exitApp();
                                    }
                                })
                                .show();
                    } else {
                        retryHandler.postDelayed(HmsGameManager.this::initHms, INIT_RETRY_DELAY);
                    }
                }
            }
        });
    }

    public void gameLogin() {
        HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        HuaweiIdAuthParams authParams = authParamsHelper.createParams();
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(mActivity, authParams);
        // Tries to sign in without showing any UI; if it fails, the failure listener moves on to
        // signInNewWay.
        Task<AuthHuaweiId> task = authService.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId huaweiId) {
                LogUtils.D("Game Login Successful.");
                // The player request is started but its task gets no listener here.
                Games.getPlayersClient(mActivity).getGamePlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures fall back to the sign-in screen, whose result returns
                // under REQUEST_SIGN_IN_LOGIN.
                if (e instanceof ApiException) {
                    LogUtils.E("Game Login Failed." + ((ApiException) e).getStatusCode());
                    signInNewWay();
                }
            }
        });
    }

    public void signInNewWay() {
        // Builds the same game auth params as gameLogin, but asks for the interactive sign-in
        // intent.
        HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        HuaweiIdAuthParams authParams = authParamsHelper.createParams();
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(mActivity, authParams);
        Intent intent = authService.getSignInIntent();
        // The Activity's onActivityResult has to handle REQUEST_SIGN_IN_LOGIN to see the outcome.
        mActivity.startActivityForResult(intent, Constants.REQUEST_SIGN_IN_LOGIN);
    }

    public void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);
        client.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                // A null intent is ignored; the dialog appears only when the update extra holds an
                // ApkUpgradeInfo.
                if (intent != null) {
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        LogUtils.D("Check Update Successful");
                        client.showUpdateDialog(mActivity, (ApkUpgradeInfo) info, true);
                    } else {
                        LogUtils.D("Check Update Successful,But There Is No Update");
                    }
                }
            }

            // Market and store outcomes are ignored, so a failed check leaves no trace here.
            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int responseCode) {
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
            }
        });
    }

    public void showFloatWindow() {
        // Each call looks up the buoy client for the Activity.
        Games.getBuoyClient(mActivity).showFloatWindow();
    }

    public void hideFloatWindow() {
        Games.getBuoyClient(mActivity).hideFloatWindow();
    }

    public void startCertificationIntent() {
        // The certification query runs only after the client connects, inside the callback.
        ConnectClientSupport.get().connect(mActivity, new StartCertificationIntentCallBack());
    }

    /**
     * An inner class, not a static one, so it can reach mActivity and startCertificationIntent.
     */
    private class StartCertificationIntentCallBack implements ConnectClientSupport.IConnectCallBack {
        @Override
        public void onResult(HuaweiApiClient client) {
            // Stops here when there is no client or the Activity is gone or finishing, since no
            // screen or dialog can be started then.
            if (client == null || mActivity == null || mActivity.isFinishing()) {
                return;
            }
            PendingResult<CertificateIntentResult> pendingResult = HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(client);
            pendingResult.setResultCallback(new ResultCallback<CertificateIntentResult>() {
                @Override
                public void onResult(CertificateIntentResult certificateIntentResult) {
                    if (certificateIntentResult == null) {
                        return;
                    }
                    if (certificateIntentResult.getStatus() == null) {
                        return;
                    }
                    LogUtils.D("Check Certification Success code:" + certificateIntentResult.getStatus().getStatusCode());
                    // Status 0 launches the returned certification intent under
                    // REQUEST_CERTIFICATION, and 7001 offers a retry or an exit; any other code is
                    // only logged.
                    if (certificateIntentResult.getStatus().getStatusCode() == 0) {
                        LogUtils.D("Check Certification Success,Player Not Certification,Start Intent");
                        mActivity.startActivityForResult(certificateIntentResult.getCertificationIntent(), Constants.REQUEST_CERTIFICATION);
                    } else if (certificateIntentResult.getStatus().getStatusCode() == 7001) {
                        XDialog.newBuilder(mActivity).setCancelable(false)
                                .setMessage("请确认网络正常，再进行实名认证")
                                .setNegativeButton("实名认证", new XDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(XDialogInterface dialog, int which) {
                                        // Retrying reconnects and runs the whole query again with
                                        // a new callback.
                                        startCertificationIntent();
                                    }
                                })
                                .setPositiveButton("退出游戏", new XDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(XDialogInterface dialog, int which) {
                                        AppHelper.exitApp();
                                    }
                                })
                                .show();
                    } else {
                        LogUtils.D("Check Certification Success,Player Already Certification.");
                    }
                }
            });
        }
    }
}
