/*
 * Request codes that tell sign-in and certification activity results apart.
 */
package com.fenvabex.huaweigamead.support;

public class Constants {
    public static final int REQUEST_SIGN_IN_LOGIN = 1001;
    public static final int REQUEST_CERTIFICATION = 1002;
}
