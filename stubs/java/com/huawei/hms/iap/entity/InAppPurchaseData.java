/** Stand-in for the vendor's purchase data (not the real SDK): reads productId/purchaseToken/purchaseState/consumptionState JSON. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String purchaseData) throws JSONException {
        json = new JSONObject(purchaseData);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public int getConsumptionState() {
        return json.optInt("consumptionState", -1);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }
}
