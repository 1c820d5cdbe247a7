/** Stand-in for the vendor's result callback (not the real SDK). */
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
