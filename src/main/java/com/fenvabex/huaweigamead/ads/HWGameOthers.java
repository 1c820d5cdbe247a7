/*
 * Holds shared constants: event names, the device type given to loadAds, and the testOrFormal flag
 * passed with it.
 */
package com.fenvabex.huaweigamead.ads;

public class HWGameOthers {

    static boolean testOrFormal;

    static final String CLOSE = "CLOSE";
    static final String START = "START";
    static final String CLICK = "CLICK";
    static final String EXPOSURE = "EXPOSURE";
    static final String REWARDED = "REWARDED";

    static final int DEVICE_TYPE = 4;
}
