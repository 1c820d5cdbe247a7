/** Stand-in for the vendor's init client (not the real SDK): init succeeds unless JosApps.setInitErrorCode set a code. */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {
    JosAppsClient() {
    }

    public Task<Void> init(AppParams params) {
        JosApps.antiAddiction = params.callback;
        if (JosApps.initErrorCode != 0) {
            return Task.forException(new ApiException(new Status(JosApps.initErrorCode)));
        }
        return Task.forResult(null);
    }
}
