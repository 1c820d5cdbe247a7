/** Stand-in for the vendor's game API (not the real SDK): the certification intent answers code 0 unless a test sets another. */
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public class HuaweiGame {
    public static final Api GAME_API = new Api("game");

    private static int certificationCode = 0;

    /** Test control: the status code the next certification requests answer (0 = not certified yet, start the screen). */
    public static void setCertificationCode(int code) {
        certificationCode = code;
    }

    /** Test control: back to the default (code 0). */
    public static void reset() {
        certificationCode = 0;
    }

    public static class HuaweiGameApi {
        public static PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
            Intent intent = certificationCode == 0 ? new Intent("stub.action.CERTIFICATION") : null;
            return new PendingResult<>(new CertificateIntentResult(new Status(certificationCode), intent));
        }
    }
}
