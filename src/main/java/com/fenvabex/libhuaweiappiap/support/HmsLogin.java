/*
 * Wraps HMS account authorization for one activity. The constructor builds an auth service that
 * asks for both an ID token and an access token. signIn tries a silent sign-in and falls back to
 * the interactive sign-in screen, and signOut ends the session. Outcomes reach the game through a
 * HuaWeiAppLogin listener, which must be set first; otherwise signIn and signOut only log.
 * checkUpdate separately asks the app update client whether a newer build exists and shows its
 * dialog.
 */
package com.fenvabex.libhuaweiappiap.support;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.fenvabex.libhuaweiappiap.listener.HuaWeiAppLogin;
import com.fenvabex.utils.LogUtils;

import java.io.Serializable;

public class HmsLogin {
    /**
     * Used as the context for the auth service, as the activity that launches sign-in, and as the
     * host for the update check.
     */
    private Activity mActivity;
    /**
     * 华为账号授权服务，请求 id_token 与 access_token
     * */
    private final HuaweiIdAuthService mAuthService;
    private HuaWeiAppLogin loginCallback;

    public void setLoginCallback(HuaWeiAppLogin loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * Building the service here lets the final mAuthService be shared by signIn, signOut and
     * accountSignIn; the token flags set on the helper decide what the sign-in result carries.
     */
    public HmsLogin(Activity activity) {
        mActivity = activity;
        HuaweiIdAuthParamsHelper authHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);
        mAuthService =
                HuaweiIdAuthManager.getService(mActivity, authHelper.setIdToken().setAccessToken().createParams());
    }

    /**
     * 静默登录
     * */
    public void signIn() {
        if (loginCallback == null) {
            LogUtils.E("This LoginCallBack Is Null.");
            return;
        }

        // The task completes later and the listeners below run on its result, so signIn returns
        // before the outcome is known.
        Task<AuthHuaweiId> task = mAuthService.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                LogUtils.D("Login Successful.");
                loginCallback.onLoginSuccess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                LogUtils.E("Login Failed:" + exception.getMessage());
                // Only an ApiException carries a status code; any other failure is logged and the
                // listener is not called. The failure is reported even when the interactive screen
                // is launched next, so a 2001 or 2002 produces onLoginFailed followed by the
                // sign-in screen.
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    //错误码具体参考华为账号服务的“错误码”
                    loginCallback.onLoginFailed(apiException.getStatusCode());
                    // 静默登录失败时调起华为账号登录界面
                    if (apiException.getStatusCode() == 2001) {
                        accountSignIn();
                    } else if (apiException.getStatusCode() == 2002) {
                        accountSignIn();
                    }
                }
            }
        });
    }

    /**
     * The sign-in result comes back to the activity's onActivityResult under
     * REQUEST_SIGN_IN_LOGIN, not through loginCallback.
     */
    private void accountSignIn() {
        mActivity.startActivityForResult(mAuthService.getSignInIntent(), Constants.REQUEST_SIGN_IN_LOGIN);
    }

    /**
     * 登出华为账号
     */
    public void signOut() {
        if (loginCallback == null) {
            LogUtils.E("This LoginCallBack Is Null.");
            return;
        }

        // Attaching the success and failure listeners to the task separately works the same way as
        // the chained form used in signIn.
        Task<Void> signOutTask = mAuthService.signOut();
        signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                //处理登出操作成功事件逻辑
                LogUtils.D("SignOut Successful.");
                loginCallback.onLogOutSuccess();
            }
        });
        signOutTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //处理登出操作失败的逻辑
                LogUtils.E("SignOut Failed:" + e.getMessage());
                // Failures that are not an ApiException are logged without telling the listener.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    loginCallback.onLogOutFailed(apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * 检查升级
     */
    public void checkUpdate() {
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(mActivity);
        appUpdateClient.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The update details arrive as a Serializable extra. Only an ApkUpgradeInfo
                    // instance shows the dialog, and a null intent is ignored without logging.
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        LogUtils.D("Check Update Successful.");
                        appUpdateClient.showUpdateDialog(mActivity, (ApkUpgradeInfo) info, true);
                    } else {
                        LogUtils.D("Check Update Failed.");
                    }
                }
            }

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
}
