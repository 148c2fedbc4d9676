package com.synolix.dyspserver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.synolix.dyspserver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dspy";
  public static final int VERSION_CODE = 20221014;
  public static final String VERSION_NAME = "1.5.8";
  public static final boolean LOG_DEBUG = true;
  public static final String BASE_URL = "https://www.api-server.example/";
  public static final String MQTT_URL = "203.0.113.10";
}
