package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

/** Stand-in for the vendor's ads SDK (not the real SDK): splash entry; an ad is always available. */
public class HiAdSplash {
    private static final HiAdSplash INSTANCE = new HiAdSplash();

    public static HiAdSplash getInstance(Context context) { return INSTANCE; }

    public void setSloganDefTime(int millis) {}

    public boolean isAvailable(AdSlotParam param) { return true; }
}
