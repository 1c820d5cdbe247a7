/** Stand-in for the vendor's anti-addiction callback (not the real SDK). */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
