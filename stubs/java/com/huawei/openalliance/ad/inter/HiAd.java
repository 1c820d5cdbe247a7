package com.huawei.openalliance.ad.inter;

import android.content.Context;

/** Stand-in for the vendor's ads SDK (not the real SDK): SDK entry; holds the test control for load failures. */
public class HiAd {
    private static final HiAd INSTANCE = new HiAd();
    private static int loadErrorCode;

    public static HiAd getInstance(Context context) { return INSTANCE; }

    public void initLog(boolean enable, int level) {}

    public void enableUserInfo(boolean enable) {}

    /** Test control: every following load fails with this code; 0 makes loads fill again (the reset). */
    public static void setLoadErrorCode(int code) { loadErrorCode = code; }

    public static int getLoadErrorCode() { return loadErrorCode; }
}
