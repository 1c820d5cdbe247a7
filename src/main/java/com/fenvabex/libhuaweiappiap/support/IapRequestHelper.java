/*
 * Drives the in-app purchase flow through static methods that share one activity and one HmsIap,
 * so initIap must run before any other call. initIap checks that the IAP environment is ready. On
 * success it starts the product-list sync in PayApi, and on a not-logged-in failure it launches
 * the login resolution. createPurchaseIntent builds a consumable purchase request from the order
 * map and opens the payment screen. queryPurchase reports and consumes purchases that are owned
 * but not yet consumed, and falls back to the purchase record when none are pending; results go
 * back through HmsIap.
 */
package com.fenvabex.libhuaweiappiap.support;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.fenvabex.channels.Channels;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * IAP请求辅助类，可执行检查支付环境，获取产品信息，调起支付页面，消耗产品，商品购买查询功能
 *
 */

public class IapRequestHelper {

    /**
     * Set only by initIap, and used by every IAP call and file lookup below.
     */
    private static Activity mActivity;

    /**
     * Receives checkPaySuccess and checkPayFailed from the purchase queries; set only by initIap.
     */
    private static HmsIap hmsIAP;

    /**
     * Stores both references before calling isEnvReady, which needs mActivity to get its client.
     */
    public static void initIap(Activity activity, HmsIap hmsIap) {
        mActivity = activity;
        hmsIAP = hmsIap;
        //检查IAP服务端是否可以为此商户提供服务
        isEnvReady();
    }

    public static void isEnvReady() {
        LogUtils.D("Check IsEnvReady");
        // The check is asynchronous, so initIap returns before readiness is known.
        Task<IsEnvReadyResult> task = Iap.getIapClient(mActivity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                LogUtils.D("Check IsEnvReadyResult Successful.");
                // The product sync starts only after the environment check succeeds. It runs over
                // the network and later rewrites the plist that getXmlPlistContent reads.
                PayApi.syncProductInfo(mActivity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    LogUtils.E("IsEnvReady Fail ReturnCode: " + returnCode);
                    // On the HUAWEI_GAME channel every failure code stops here after logging, so
                    // neither the login resolution nor the region message below is reached.
                    String gameChannel = Channels.getCurrentChannel();
                    if ("HUAWEI_GAME".equals(gameChannel)) {
                        // not do something.
                        LogUtils.W("Because huawei game channel has the login way");
                        return;
                    }
                    // 60050: 账号未登录
                    if (returnCode == 60050) {
                        // The resolution is an activity launched for a result under
                        // REQ_CODE_NOT_LOGIN; when the status has no resolution, nothing further
                        // happens.
                        Status status = apiException.getStatus();
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(
                                        mActivity,
                                        Constants.REQ_CODE_NOT_LOGIN
                                );
                            } catch (IntentSender.SendIntentException exp) {
                                exp.printStackTrace();
                            }
                        }
                    } else if (returnCode == 60054) {
                        // Codes other than 60050 and 60054 get no handling beyond the log line
                        // above.
                        LogUtils.E("The Country Not Support HuaWei Iap Server.");
                    }
                }
            }
        });
    }

    /**
     * 获取商品信息
     */
    private static void showAppGallery() {
        // Collects product ids from the plist, then asks for their consumable product details; the
        // results are only logged.
        List<String> productIds = new ArrayList<>();
        getXmlPlistContent(productIds);
        ProductInfoReq req = new ProductInfoReq();
        // priceType: 0: 消耗型商品 1: 非消耗型商品 2: 订阅型商品
        req.setPriceType(0);
        req.setProductIds(productIds);
        //执行obtainProductInfo接口向IAP发送获取商品信息请求
        Task<ProductInfoResult> task = Iap.getIapClient(mActivity).obtainProductInfo(req);
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                // Each product's price and description are logged; nothing is stored.
                for (int i = 0; i < result.getProductInfoList().size(); i++) {
                    LogUtils.D("Show App Gallery Goods :"
                            + result.getProductInfoList().get(i).getPrice() + "\n"
                            + result.getProductInfoList().get(i).getProductDesc());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            LogUtils.E("Show App Gallery Goods Failed :" + apiException.getStatusCode());
                        }
                    }
                }
        );
    }

    /**
     * 获取 plist 文件里面的产品码
     */
    private static void getXmlPlistContent(List<String> productGoodsID) {
        PListXMLParser parser = new PListXMLParser();
        PListXMLHandler handler = new PListXMLHandler();
        parser.setHandler(handler);
        String filePath;
        // The Unity path must match the directory PayApi.updatePlistFile writes to,
        // getExternalFilesDir("store"); the non-Unity path likewise matches getFilesDir() plus
        // /store.
        if (GameUtils.isUnityGame()) {
            filePath = mActivity.getExternalFilesDir(null).getAbsolutePath() + "/store/productInfo.plist";
        } else {
            filePath = mActivity.getFilesDir().getAbsolutePath() + "/store/productInfo.plist";
        }
        File xmlFile = new File(filePath);
        try {
            // 优先使用同步下来的文件，否则读取 assets 中的默认文件
            if (xmlFile.exists()) {
                // A synced file takes priority; otherwise the bundled asset at the same relative
                // path is parsed. Any IOException is printed, and the list gets no ids.
                parser.parse(new FileInputStream(xmlFile));
            } else {
                parser.parse(mActivity.getAssets().open(
                        "store/productInfo.plist"));
            }
            // Expects the plist root to be an array of dicts, each holding a productID string, as
            // PayApi.toPlistXml writes. Any other shape makes the casts throw a
            // ClassCastException, which the IOException handler does not catch.
            Array productArray = (Array) handler.getPlist().getRootElement();
            for (int i = 0; i < productArray.size(); i++) {
                Dict pmDict = (Dict) productArray.get(i);
                productGoodsID.add(pmDict.getConfiguration("productID").getValue());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 组建支付请求
     */
    public static PurchaseIntentReq createPurchaseReq(Map<String, Object> payInfoMap) {
        // The product id is read from the order map's extReserved entry. The cast throws if that
        // entry is not a String, and a missing entry yields a null id.
        PurchaseIntentReq req = new PurchaseIntentReq();

        //商品id
        String productID = (String) payInfoMap.get("extReserved");

        //组建商品支付请求
        //商品ID
        req.setProductId(productID);
        //商品类型：0 消耗型商品
        req.setPriceType(0);
        // The payload is a 17-digit timestamp in the pattern shown, followed by a six-digit
        // number. (Math.random() + 1) * 100000 lies in [100000, 200000), so a draw of 0.25 gives
        // 125000 after the int cast.
        String developerPayload = new SimpleDateFormat("yyyyMMddhhmmssSSS")
                .format(new Date()) + (int) ((Math.random() + 1) * 100000);
        req.setDeveloperPayload(developerPayload);


        return req;
    }

    /**
     * 创建支付订单
     */
    public static void createPurchaseIntent(Map<String, Object> payInfoMap) {
        //执行CreatePurchaseIntent方法发送创建商品购买订单请求
        Task<PurchaseIntentResult> task = Iap.getIapClient(mActivity).createPurchaseIntent(createPurchaseReq(payInfoMap));
        // Even on success nothing may open: a null result, status or resolution ends the flow
        // without any callback.
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {

            @Override
            public void onSuccess(PurchaseIntentResult result) {
                LogUtils.D("Call CreatePurchaseIntent Successful.");
                if (result == null) {
                    return;
                }
                Status status = result.getStatus();
                if (status == null) {
                    return;
                }
                if (status.getResolution() == null) {
                    return;
                }
                // The payment screen returns to the activity under REQ_CODE_BUYWITHPRICE.
                try {
                    //根据返回结果启动支付页面
                    status.startResolutionForResult(mActivity, Constants.REQ_CODE_BUYWITHPRICE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Status status = apiException.getStatus();
                    LogUtils.E("Call CreatePurchaseIntent Error:" + returnCode);
                    // Both 60050 and 60055 launch the same login resolution under
                    // REQ_CODE_NOT_LOGIN. Other codes are only logged, and the pay listener is not
                    // notified of this failure.
                    if (60050 == returnCode
                            || 60055 == returnCode) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(
                                        mActivity,
                                        Constants.REQ_CODE_NOT_LOGIN);
                            } catch (IntentSender.SendIntentException exp) {
                                exp.printStackTrace();
                            }
                        }
                    }
                } else {
                    LogUtils.E(e.getMessage());
                }
            }
        });
    }


    /**
     * 查询所有订单情况信息
     * 请求每个产品
     */
    public static void queryPurchase(int type, String continuationToken) {
        LogUtils.D("Check The Information Of All Ordered Items");
        // type becomes the price type of the owned-purchase request; HmsIap.checkPayByOnCreate
        // passes 0 with no continuation token.
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(createOwnedPurchasesReq(type, continuationToken));
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                LogUtils.D("Check The Information Of All Ordered Successful.");
                if (result == null) {
                    LogUtils.D("OwnedPurchasesResult Is Null.");
                } else {
                    // A null or empty list of pending purchases switches to
                    // obtainOwnedPurchaseRecord, while a null result only logs.
                    if (result.getInAppPurchaseDataList() != null && result.getInAppPurchaseDataList().size() > 0) {
                        //获取购买商品的列表
                        List<String> purchaseItemList = result.getInAppPurchaseDataList();
                        for (int i = 0; i < purchaseItemList.size(); i++) {
                            LogUtils.D("InAppPurchaseDataList:" + purchaseItemList.toString());
                            try {
                                // Each entry is parsed separately, so a malformed entry skips only
                                // itself through the JSONException handler. States 0 and 0 select
                                // items that were paid for but not yet consumed.
                                InAppPurchaseData purchaseData = new InAppPurchaseData(purchaseItemList.get(i));
                                // 已购买(0)且未消耗(0)
                                if (purchaseData.getPurchaseState() == 0
                                        && purchaseData.getConsumptionState() == 0) {
                                    // The listener hears of the purchase before consumption is
                                    // requested. The outcome of consumePurchase is only logged, so
                                    // the listener is never told whether consumption succeeded.
                                    hmsIAP.checkPaySuccess(purchaseItemList.get(i));
                                    //Consume purchase
                                    consumePurchase(purchaseItemList.get(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // 没有未消耗的商品时查询购买记录
                        obtainOwnedPurchaseRecord();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    LogUtils.E("Check The Information Of All Ordered Failed ReturnCode: " + returnCode);
                    // Query failures reach the listener with their status code; exceptions that
                    // are not IAP exceptions are dropped without logging.
                    hmsIAP.checkPayFailed(returnCode);
                }
            }
        });
    }

    /**
     * 查询消耗的商品的数据
     */
    private static void obtainOwnedPurchaseRecord() {
        //调用obtainOwnedPurchaseRecord接口，请求所有已购商品的交易信息
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchaseRecord(createOwnedPurchasesReq(0, null));
        // The record query always uses price type 0 and no token, whatever type was given to
        // queryPurchase.
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                LogUtils.D("ObtainOwnedPurchaseRecord Successful.");
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    //获取购买商品的列表
                    List<String> purchaseItemList = result.getInAppPurchaseDataList();
                    for (int i = 0; i < purchaseItemList.size(); i++) {
                        LogUtils.D("InAppPurchaseRecordDataList:" + purchaseItemList.toString());
                        try {
                            InAppPurchaseData purchaseData = new InAppPurchaseData(purchaseItemList.get(i));
                            // 已购买(0)且已消耗(1)
                            if (purchaseData.getPurchaseState() == 0
                                    && purchaseData.getConsumptionState() == 1) {
                                // Only consumed items (consumption state 1) are reported here,
                                // through the same checkPaySuccess used for pending ones, and
                                // nothing is consumed.
                                hmsIAP.checkPaySuccess(purchaseItemList.get(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    LogUtils.E("ObtainOwnedPurchaseRecord Error." + apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * Shared by both owned-purchase queries; the token is passed through unchanged, null included.
     */
    private static OwnedPurchasesReq createOwnedPurchasesReq(int priceType, String continuationToken) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // priceType: 0：消耗型商品  1：非消耗型商品  2：订阅型商品
        req.setPriceType(priceType);
        req.setContinuationToken(continuationToken);
        return req;
    }

    /**
     * The token comes from the parsed purchase JSON in consumePurchase.
     */
    private static ConsumeOwnedPurchaseReq createConsumeOwnedPurchaseReq(String purchaseToken) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        //从返回的单个商品的支付信息inAppPurchaseData(json格式)得到purchaseToken
        req.setPurchaseToken(purchaseToken);
        return req;
    }

    /**
     * 消耗商品
     */
    public static void consumePurchase(String purchaseData) {
        LogUtils.D("Call ConsumePurchase");
        try {
            //解析商品的支付信息
            InAppPurchaseData purchaseDataBean = new InAppPurchaseData(purchaseData);
            // 获取 purchaseToken
            String purchaseToken = purchaseDataBean.getPurchaseToken();

            // Consumption is asynchronous and its outcome is only logged; neither HmsIap nor the
            // pay listener is notified.
            Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mActivity).consumeOwnedPurchase(createConsumeOwnedPurchaseReq(purchaseToken));
            task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                @Override
                public void onSuccess(ConsumeOwnedPurchaseResult result) {
                    LogUtils.D("ConsumePurchase Success");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof IapApiException) {
                        IapApiException apiException = (IapApiException) e;
                        int returnCode = apiException.getStatusCode();
                        LogUtils.E("ConsumePurchase Fail,ReturnCode: " + returnCode);
                    } else {
                        LogUtils.E(e.getMessage());
                    }
                }
            });

        } catch (JSONException e) {
            // When the purchase data cannot be parsed, no consume request is sent.
            e.printStackTrace();
            LogUtils.E(e.getMessage());
        }
    }

}
