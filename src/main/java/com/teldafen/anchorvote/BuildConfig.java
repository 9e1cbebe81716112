package com.teldafen.anchorvote;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldafen.anchorvote";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4954;
  public static final String VERSION_NAME = "5.0.1-SNAPSHOT";
  public static final int BUILD_NUMBER = 4954;
  public static final String BUILD_OBJ = "anchor_vivo_1.9.0_feature";
  public static final int SVN_REVISION = 1;
}
