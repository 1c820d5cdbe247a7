/*
 * Accepts an ad position id only when it is non-null, non-empty and not four asterisks.
 */
package com.fenvabex.huaweigamead.ads;

import android.text.TextUtils;

public class HWGameIdIsValid {
    static boolean isAllowCreate(String posId) {
        return !TextUtils.equals("****", posId)
                && !TextUtils.isEmpty(posId)
                && !TextUtils.equals(null, posId);
    }
}
