/** Stand-in for the vendor's signed-in account (not the real SDK): carries nothing. */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}
