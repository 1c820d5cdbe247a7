/** Stand-in for the vendor's sign-in service (not the real SDK): silent sign-in fails with 2002 unless signed in; sign-out succeeds unless HuaweiIdAuthManager.setSignOutErrorCode set a code. */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    public Task<AuthHuaweiId> silentSignIn() {
        if (HuaweiIdAuthManager.isSignedIn()) {
            return Task.forResult(new AuthHuaweiId());
        }
        return Task.forException(new ApiException(new Status(2002)));
    }

    /** The sign-in screen; nothing resolves it here, a test delivers its result under "HUAWEIID_SIGNIN_RESULT". */
    public Intent getSignInIntent() {
        return new Intent("stub.action.SIGN_IN");
    }

    public Task<Void> signOut() {
        if (HuaweiIdAuthManager.getSignOutErrorCode() != 0) {
            return Task.forException(new ApiException(new Status(HuaweiIdAuthManager.getSignOutErrorCode())));
        }
        HuaweiIdAuthManager.setSignedIn(false);
        return Task.forResult(null);
    }
}
