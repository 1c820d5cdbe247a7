package com.fenvabex.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.2.8";
  public static final Long BUILD_TIME = 1636099801170L;
  public static final String APP_SCREEN_ORIENTATION = "landscape";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.fenvabex.tutotoons.pandalucare.game.huawei";
}
