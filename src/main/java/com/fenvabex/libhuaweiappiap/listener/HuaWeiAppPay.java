package com.fenvabex.libhuaweiappiap.listener;

/**
 * @Description: 支付回调接口
 */
public interface HuaWeiAppPay {
    /**
     * 支付成功
     *
     * @param productID
     */
    void paySuccess(String productID);

    /**
     * 支付失败
     *
     * @param statusCode
     */
    void payFailed(int statusCode);

    /**
     * 查询支付成功
     *
     * @param productID
     */
    void checkPaySuccess(String productID);

    /**
     * 查询支付失败
     *
     * @param statusCode
     */
    void checkPayFailed(int statusCode);
}
