/*
 * Accepts an app id only when it is neither null, empty nor equal to the fixed asterisk literal it
 * is compared with first.
 */
package com.fenvabex.libhuaweiappiap;

import android.text.TextUtils;

public class HuaWeiAppIdIsValid {
	public static boolean isAllowCreate(String appId) {
		return !TextUtils.equals("****", appId) &&
				!TextUtils.isEmpty(appId) &&
				!TextUtils.equals(null, appId);
	}
}
