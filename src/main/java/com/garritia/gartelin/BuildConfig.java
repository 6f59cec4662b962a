/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.garritia.gartelin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garritia.gartelin";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 206;
  public static final String VERSION_NAME = "V2.0.6";
}
