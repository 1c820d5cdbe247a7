/** Stand-in for the vendor's game-service entry (not the real SDK): clients plus the test controls for init, anti-addiction, update and buoy. */
package com.huawei.hms.jos;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.jos.games.Games;

public class JosApps {
    static int initErrorCode = 0;
    static AntiAddictionCallback antiAddiction;
    static boolean updateOffered = false;

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }

    /** Test control: init fails with an ApiException of this code (0 = init succeeds). */
    public static void setInitErrorCode(int code) {
        initErrorCode = code;
    }

    /** Test control: posts onExit() of the anti-addiction callback last handed to init (none yet: nothing). */
    public static void runAntiAddictionExit() {
        final AntiAddictionCallback callback = antiAddiction;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onExit();
            }
        });
    }

    /** Test control: whether the update check finds an update. */
    public static void setUpdateOffered(boolean offered) {
        updateOffered = offered;
    }

    /** Test control: init succeeds, no callback kept, no update, buoy window hidden. */
    public static void reset() {
        initErrorCode = 0;
        antiAddiction = null;
        updateOffered = false;
        Games.getBuoyClient(null).hideFloatWindow();
    }
}
