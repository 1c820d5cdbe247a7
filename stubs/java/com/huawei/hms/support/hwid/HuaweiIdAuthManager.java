/** Stand-in for the vendor's sign-in manager (not the real SDK): services plus the account's signed-in state (not signed in by default). */
package com.huawei.hms.support.hwid;

import android.app.Activity;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    private static boolean signedIn = false;
    private static int signOutErrorCode = 0;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    /** Test control: signs the account in or out (silent sign-in succeeds only when signed in). */
    public static void setSignedIn(boolean value) {
        signedIn = value;
    }

    /** Test read: whether the account is signed in. */
    public static boolean isSignedIn() {
        return signedIn;
    }

    /** Test control: sign-out fails with an ApiException of this code (0 = sign-out succeeds). */
    public static void setSignOutErrorCode(int code) {
        signOutErrorCode = code;
    }

    /** Test read: the code sign-out fails with (0 = it succeeds). */
    public static int getSignOutErrorCode() {
        return signOutErrorCode;
    }

    /** Test control: back to not signed in, sign-out succeeding. */
    public static void reset() {
        signedIn = false;
        signOutErrorCode = 0;
    }
}
