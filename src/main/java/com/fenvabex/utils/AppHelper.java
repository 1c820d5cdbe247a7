/*
 * Ends the game by finishing the activity ModuleProvider holds, if there is one, then killing the
 * app's own process.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.os.Process;

import com.fenvabex.modules.ModuleProvider;

public class AppHelper {

    /**
     * Closes the game screen and ends the process.
     */
    public static void exitApp() {
        Activity activity = ModuleProvider.get().getActivity();
        if (activity != null) {
            activity.finish();
        }
        // Runs even when there is no activity.
        Process.killProcess(Process.myPid());
    }
}
