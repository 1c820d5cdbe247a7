/*
 * Runs in-app purchases through Huawei IAP for the game module. On activity creation it turns off
 * the custom exit window and, only when the configured app ID passes validation, creates the
 * HmsIap helper with this module as its pay callback. doPurchase builds the order from the product
 * XML and calls hmsIap.pay; the purchase screen's result comes back in onActivityResult and is
 * handed to hmsIap, and results reach the game through paySuccess, payFailed and the check
 * callbacks. Each successful path sends the purchase data to native code and commits the purchased
 * state.
 */
package com.fenvabex.huaweigame;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.fenvabex.dialog.XDialog;
import com.fenvabex.iap.AbstractGameIapModule;
import com.fenvabex.libhuaweiappiap.HuaWeiAppIdIsValid;
import com.fenvabex.libhuaweiappiap.HuaWeiAppIds;
import com.fenvabex.libhuaweiappiap.listener.HuaWeiAppPay;
import com.fenvabex.libhuaweiappiap.support.Constants;
import com.fenvabex.libhuaweiappiap.support.HmsIap;
import com.fenvabex.libhuaweiappiap.support.IapRequestHelper;
import com.fenvabex.modules.MainModule;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import wj.utils.WJUtils;
import wj.utils.XmlUtils;

public class HWGameIapModule extends AbstractGameIapModule implements HuaWeiAppPay {

    private Activity mActivity;
    /**
     * Stays null when the app ID check fails, which is why checkUnFinishOrder and onActivityResult
     * test it before use.
     */
    private HmsIap hmsIap;

    public HWGameIapModule() {
        LogUtils.D("WelCome To HWGameIapModule");
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        mActivity = ModuleProvider.get().getActivity();
        //不使用自定义退出框
        ModuleProvider.get().getGameModule(MainModule.class).setUseCustomExitWindow(false);
        registerIap();
    }

    private void registerIap() {
        //应用ID配置无效时不初始化内购
        if (!HuaWeiAppIdIsValid.isAllowCreate(HuaWeiAppIds.HW_APP_ID)) {
            LogUtils.E("Please Checking Your Manifest Ids.");
            return;
        }
        hmsIap = new HmsIap();
        hmsIap.setPayCallBack(this);
        IapRequestHelper.initIap(mActivity, hmsIap);
    }

    /**
     * The network check comes before the null check on pid, so a null pid with no connection still
     * shows the network dialog. A pid with commas is cut to its first part, for example
     * "coins100,extra" becomes "coins100", which is then looked up in the product XML.
     */
    @Override
    protected void doPurchase(String pid) {
        super.doPurchase(pid);

        if (!NetworkUtils.isInternetConnected()) {
            XDialog.newBuilder(mActivity)
                    .setCancelable(false)
                    .setMessage("支付失败，网络连接错误!")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }
        if (pid == null) {
            LogUtils.E("Error: Iap Call Back Value Is Null.");
            return;
        }
        String payId;
        if (pid.contains(",")) {
            payId = pid.split(",")[0];
        } else {
            payId = pid;
        }

        XmlUtils.IapInfo iapInfo = XmlUtils.getInstance(mActivity).getIapInfoByPID(payId);
        if (iapInfo == null) {
            LogUtils.E("Error: Get Iap Info Failed." + payId);
            return;
        }
        // Builds the order map from the XML product entry; the product ID travels in extReserved.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("productDesc", iapInfo.getProductDescription());// 商品描述
        objectHashMap.put("productName", iapInfo.getProductName());// 商品名称
        objectHashMap.put("extReserved", iapInfo.getProductID());// 开发者透传参数：商品 ID
        objectHashMap.put("amount", iapInfo.getProductPrice());// 商品价格
        objectHashMap.put("applicationID", HuaWeiAppIds.HW_APP_ID);// 应用 id
        hmsIap.pay(objectHashMap);
    }

    /**
     * Shows a non-cancelable success dialog, passes the purchase data to native code, and commits
     * the rule with purchased set and the banner, interstitial and splash disable flags set to
     * false.
     */
    @Override
    public void paySuccess(String data) {

        XDialog.newBuilder(mActivity)
                .setCancelable(false)
                .setTitle("购买成功")
                .setMessage("您已经成功购买此产品")
                .setPositiveButton("确定", null)
                .show();

        WJUtils.sendMessageToCpp(11, data);
        //修改购买状态
        getRule().setPurchased(true).setDisableBanner(false).setDisableInterstitial(false).setDisableSplashAd(false).commit();
    }

    @Override
    public void payFailed(int returnCode) {
        //未成功购买
        LogUtils.E("Pay Failed. " + returnCode);
        XDialog.newBuilder(mActivity)
                .setCancelable(false)
                .setTitle("购买失败")
                .setMessage("请稍后重试")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Same native message and rule commit as paySuccess but without a dialog, for orders found by
     * checkUnFinishOrder.
     */
    @Override
    public void checkPaySuccess(String data) {
        LogUtils.D("Check Pay Success." + data);
        WJUtils.sendMessageToCpp(11, data);
        //修改购买状态
        getRule().setPurchased(true).setDisableBanner(false).setDisableInterstitial(false).setDisableSplashAd(false).commit();
    }

    @Override
    public void checkPayFailed(int returnCode) {
        LogUtils.E("Check Pay Failed. " + returnCode);
    }

    /**
     * Asks HmsIap to look up earlier purchases that did not finish; results arrive in
     * checkPaySuccess or checkPayFailed.
     */
    @Override
    protected void checkUnFinishOrder() {
        super.checkUnFinishOrder();
        if (hmsIap != null) {
            LogUtils.D("Check Iap Purchase Finish.");
            hmsIap.checkPayByOnCreate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent returns before parsing; the result is parsed before the hmsIap null check.
        // Return codes 60000 and 60051 go to payFailed, 0 goes to paySuccess followed by consuming
        // the purchase, and any other code is ignored.
        if (requestCode == Constants.REQ_CODE_BUYWITHPRICE) {
            if (data == null) {
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
            if (hmsIap == null) {
                return;
            }
            if (purchaseResultInfo.getReturnCode() == 60000) {
                hmsIap.payFailed(purchaseResultInfo.getReturnCode());

            } else if (purchaseResultInfo.getReturnCode() == 60051) {
                hmsIap.payFailed(purchaseResultInfo.getReturnCode());

            } else if (purchaseResultInfo.getReturnCode() == 0) {
                hmsIap.paySuccess(purchaseResultInfo.getInAppPurchaseData());
                // 消耗该购买
                IapRequestHelper.consumePurchase(purchaseResultInfo.getInAppPurchaseData());
            }
        }
    }
}
