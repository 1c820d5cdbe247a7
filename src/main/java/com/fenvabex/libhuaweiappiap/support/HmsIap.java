/*
 * Connects a game-facing pay listener to the static IapRequestHelper: pay forwards the order map,
 * and the result methods turn raw purchase JSON into a product id before notifying the listener.
 * setPayCallBack must be called first; without a listener, pay only logs and returns.
 */
package com.fenvabex.libhuaweiappiap.support;

import com.fenvabex.libhuaweiappiap.listener.HuaWeiAppPay;
import com.fenvabex.utils.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HmsIap {
    private HuaWeiAppPay payCallBack;

    public void setPayCallBack(HuaWeiAppPay payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void pay(Map<String, Object> payInfoMap) {
        if (payCallBack == null) {
            LogUtils.E("Pay Call Back Is Null.");
            return;
        }

        //根据产品ID发起支付
        IapRequestHelper.createPurchaseIntent(payInfoMap);
    }

    /**
     * Returns the purchase JSON's productId field. optString gives an empty string when the field
     * is absent, and null is returned only when the text is not valid JSON.
     */
    private String parseProductId(String purchaseData) {
        String productId = null;
        try {
            JSONObject jsonObject = new JSONObject(purchaseData);
            productId = jsonObject.optString("productId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productId;
    }

    public void paySuccess(String purchaseData) {
        payCallBack.paySuccess(parseProductId(purchaseData));
    }

    public void payFailed(int statusCode) {
        payCallBack.payFailed(statusCode);
    }

    public void checkPaySuccess(String purchaseData) {
        payCallBack.checkPaySuccess(parseProductId(purchaseData));
    }

    public void checkPayFailed(int statusCode) {
        payCallBack.checkPayFailed(statusCode);
    }

    public void checkPayByOnCreate() {
        //查询当前用户的消耗型已购商品
        IapRequestHelper.queryPurchase(0, null);
    }
}
