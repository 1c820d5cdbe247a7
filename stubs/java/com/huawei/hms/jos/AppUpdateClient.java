/** Stand-in for the vendor's update client (not the real SDK): no update unless JosApps.setUpdateOffered(true); the dialog is a plain AlertDialog. */
package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    AppUpdateClient() {
    }

    public void checkAppUpdate(Activity activity, final CheckUpdateCallBack callBack) {
        final Intent intent = new Intent();
        if (JosApps.updateOffered) {
            intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdateInfo(intent);
            }
        });
    }

    /**
     * This stub shows only a buttonless AlertDialog and ignores info, so unlike the SDK's own
     * update dialog, nothing can be updated from it.
     */
    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean isForce) {
        new AlertDialog.Builder(activity)
                .setTitle("Update")
                .setMessage("A new version is available.")
                .setCancelable(!isForce)
                .show();
    }
}
