/** Stand-in for the vendor's billing-ready result (not the real SDK): carries nothing. */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
