/** Stand-in for the vendor's init parameters (not the real SDK): holds the anti-addiction callback. */
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    final AntiAddictionCallback callback;

    public AppParams(AccountAuthParams params, AntiAddictionCallback callback) {
        this.callback = callback;
    }
}
