package com.fenvabex.libhuaweiappiap.listener;

/**
 * @Description: 账号回调跟方法
 */
public interface  HuaWeiAppLogin {
    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 登录失败
     *
     * @param statusCode
     */
    void onLoginFailed(int statusCode);

    /**
     * 注销成功
     */
    void onLogOutSuccess();

    /**
     * 注销失败
     *
     * @param statusCode
     */
    void onLogOutFailed(int statusCode);
}
