/** Stand-in for the vendor's account parameters (not the real SDK): only the game default exists. */
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();

    private AccountAuthParams() {
    }
}
