/** Stand-in for the vendor's consume result (not the real SDK): carries nothing. */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
