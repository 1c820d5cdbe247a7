/** Stand-in for the vendor's billing entry (not the real SDK): billing answers unpaid; the static test controls pay, own and reset. */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Iap {
    static int envErrorCode = 0;
    /** Purchase token -> product id, for every purchase paid through a test call. */
    static final Map<String, String> PAID = new LinkedHashMap<>();
    /** Owned, unconsumed purchases: token -> product id. */
    static final Map<String, String> OWNED = new LinkedHashMap<>();
    /** Consumed purchases (the records): token -> product id. */
    static final Map<String, String> RECORDS = new LinkedHashMap<>();
    private static int tokenCount = 0;

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    /** Test control: isEnvReady fails with this code (0 = ready); 60050 comes with a sign-in resolution. */
    public static void setEnvReadyErrorCode(int code) {
        envErrorCode = code;
    }

    /**
     * Test control: pays on the purchase screen that was started (its intent carries "productId") and returns the
     * result data to deliver to onActivityResult(4001, ...): it reads as paid (returnCode 0); the purchase is owned.
     */
    public static Intent pay(Intent purchaseScreen) {
        String token = newOwned(purchaseScreen.getStringExtra("productId"));
        PAID.put(token, OWNED.get(token));
        return new Intent().putExtra("purchaseToken", token);
    }

    /** Test control: makes a purchase of this product owned and unconsumed; returns its purchase JSON. */
    public static String addOwnedPurchase(String productId) {
        String token = newOwned(productId);
        return json(productId, token, 0);
    }

    /** Test control: env ready, nothing paid, owned or recorded. */
    public static void reset() {
        envErrorCode = 0;
        PAID.clear();
        OWNED.clear();
        RECORDS.clear();
        tokenCount = 0;
    }

    private static String newOwned(String productId) {
        String token = "token" + (++tokenCount);
        OWNED.put(token, productId);
        return token;
    }

    static String json(String productId, String token, int consumptionState) {
        return "{\"productId\":" + JSONObject.quote(productId) + ",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"consumptionState\":" + consumptionState + "}";
    }
}
