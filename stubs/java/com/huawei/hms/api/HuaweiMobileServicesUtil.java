/** Stand-in for the vendor's services utility (not the real SDK): setting the application does nothing here. */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
        // Nothing in the stand-ins needs the application.
    }
}
