/*
 * Request codes used when launching the sign-in, login-resolution and payment screens; each result
 * comes back with its code, so the codes must stay distinct.
 */
package com.fenvabex.libhuaweiappiap.support;

public class Constants {
    /**
     * 调起华为账号登录界面的请求码
     */
    public static final int REQUEST_SIGN_IN_LOGIN = 1002;

    /**
     * 用户未登录时调起登录的请求码
     */
    public static final int REQ_CODE_NOT_LOGIN = 1003;

    /**
     * 调起支付页面的请求码
     * */
    public static final int REQ_CODE_BUYWITHPRICE = 4001;
}
