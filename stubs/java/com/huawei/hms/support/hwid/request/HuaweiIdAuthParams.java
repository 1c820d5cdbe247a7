/** Stand-in for the vendor's sign-in parameters (not the real SDK): the two defaults, carrying nothing. */
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams();

    private HuaweiIdAuthParams() {
    }
}
