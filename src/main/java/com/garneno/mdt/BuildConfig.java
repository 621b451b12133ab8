package com.garneno.mdt;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");

  public static final boolean LOGGABLE = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.garneno.mdt";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "mdt";

  public static final int VERSION_CODE = 288;

  public static final String VERSION_NAME = "2.8.8";
}
