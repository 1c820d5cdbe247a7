/*
 * Caches the HMS client app id from MetaDataUtils, read once when the class loads.
 */
package com.fenvabex.libhuaweiappiap;

import com.fenvabex.utils.MetaDataUtils;

public class HuaWeiAppIds {
    public final static String HW_APP_ID = MetaDataUtils.getValueCaseToString("com.huawei.hms.client.appid");
}
