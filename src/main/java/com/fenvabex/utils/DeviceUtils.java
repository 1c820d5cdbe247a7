/*
 * Returns the Settings.Secure.ANDROID_ID string, read through the content resolver of the
 * application held by ModuleProvider.
 */
package com.fenvabex.utils;

import android.provider.Settings;

import com.fenvabex.modules.ModuleProvider;

public class DeviceUtils {

    public static String getDeviceIdentifiers() {
        return Settings.Secure.getString(ModuleProvider.get().getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
