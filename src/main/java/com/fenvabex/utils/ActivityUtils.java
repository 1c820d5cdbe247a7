/*
 * Reports the activity's orientation as the matching ActivityInfo constant, and the display
 * metrics of the application held by ModuleProvider.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.fenvabex.modules.ModuleProvider;

public class ActivityUtils {

    /**
     * SCREEN_ORIENTATION_LANDSCAPE (0) when the screen is landscape, else
     * SCREEN_ORIENTATION_PORTRAIT (1).
     */
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Reads the application's resources rather than an activity's, so it works without any
     * activity once ModuleProvider holds the application.
     */
    public static DisplayMetrics getScreenMetrics() {
        return ModuleProvider.get().getApplication().getResources().getDisplayMetrics();
    }
}
