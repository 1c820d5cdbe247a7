/*
 * Each call re-reads the manifest meta-data from PackageManager; a missing bundle or unknown
 * package gives an empty Bundle, so lookups find no key.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenvabex.modules.ModuleProvider;

/**
 * Reads the application's manifest meta-data.
 */
public class MetaDataUtils {

    /**
     * The value as a string; a number given in the manifest becomes its decimal text.
     */
    public static String getValueCaseToString(String key) {
        Object value = getMetaData().get(key);
        // An integer 42 gives "42", boolean true gives "true", a missing key null.
        return value == null ? null : String.valueOf(value);
    }

    public static String getStringValue(String key) {
        // A number-valued key yields null here, where getValueCaseToString would give its text.
        return getMetaData().getString(key);
    }

    public static boolean getBooleanValue(String key) {
        // An absent or non-boolean value reads as false.
        return getMetaData().getBoolean(key);
    }

    private static Bundle getMetaData() {
        Context context = ModuleProvider.get().getApplication();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
