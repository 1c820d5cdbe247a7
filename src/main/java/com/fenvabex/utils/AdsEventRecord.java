/*
 * Keeps one counter per ad type string in the private SharedPreferences file "ads_event_record",
 * reached through the single static instance.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvabex.modules.ModuleProvider;

/**
 * Counts the ad exposures of each type, kept across launches.
 */
public class AdsEventRecord {

    private static final AdsEventRecord INSTANCE = new AdsEventRecord();

    public static AdsEventRecord get() {
        return INSTANCE;
    }

    public void recordAdExposureCount(String type) {
        // apply() updates memory at once and disk later, so a read right after sees the new count.
        getPreferences().edit().putInt(type, getAdExposureCount(type) + 1).apply();
    }

    public int getAdExposureCount(String type) {
        // A type never recorded reads 0.
        return getPreferences().getInt(type, 0);
    }

    private SharedPreferences getPreferences() {
        return ModuleProvider.get().getApplication().getSharedPreferences("ads_event_record", Context.MODE_PRIVATE);
    }
}
