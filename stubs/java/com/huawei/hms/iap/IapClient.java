/** Stand-in for the vendor's billing client (not the real SDK): answers from the state kept in Iap. */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IapClient {
    IapClient() {
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        int code = Iap.envErrorCode;
        if (code == 0) {
            return Task.forResult(new IsEnvReadyResult());
        }
        Intent signIn = code == 60050 ? new Intent("stub.action.IAP_SIGN_IN") : null;
        return Task.forException(new IapApiException(new Status(code, signIn)));
    }

    /** No product is listed on the stand-in's store: the list is empty. */
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.forResult(new ProductInfoResult(new ArrayList<ProductInfo>()));
    }

    /** The resolution is the purchase screen, carrying the product id under "productId". */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent screen = new Intent("stub.action.PURCHASE").putExtra("productId", req.getProductId());
        return Task.forResult(new PurchaseIntentResult(new Status(0, screen)));
    }

    /** Paid (returnCode 0) only for a result made by Iap.pay; anything else reads as cancelled (60000). */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra("purchaseToken");
        String productId = token == null ? null : Iap.PAID.get(token);
        if (productId == null) {
            return new PurchaseResultInfo(60000, null);
        }
        return new PurchaseResultInfo(0, Iap.json(productId, token, 0));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(list(Iap.OWNED, 0)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(list(Iap.RECORDS, 1)));
    }

    /** Moves an owned purchase to the records; an unknown token fails with IapApiException code -1. */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        String productId = Iap.OWNED.remove(req.getPurchaseToken());
        if (productId == null) {
            return Task.forException(new IapApiException(new Status(-1)));
        }
        Iap.RECORDS.put(req.getPurchaseToken(), productId);
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }

    private static List<String> list(Map<String, String> purchases, int consumptionState) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : purchases.entrySet()) {
            out.add(Iap.json(e.getValue(), e.getKey(), consumptionState));
        }
        return out;
    }
}
