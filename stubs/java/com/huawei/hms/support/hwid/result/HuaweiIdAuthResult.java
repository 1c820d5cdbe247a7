/** Stand-in for the vendor's sign-in screen result (not the real SDK): reads {"status":{"statusCode":N}}. */
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthResult {
    private Status status;

    /** Reads the screen's JSON result; throws JSONException on bad JSON or a missing status code. */
    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        status = new Status(new JSONObject(json).getJSONObject("status").getInt("statusCode"));
        return this;
    }

    public Status getStatus() {
        return status;
    }
}
