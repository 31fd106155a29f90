package com.peldavik.sdk.chat.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.peldavik.sdk.chat.core";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL_MQTT_BROKER = "ssl://realtime-jogja.peldavik.com:1885";
  public static final String BASE_URL_MQTT_LB = "https://realtime-lb.peldavik.com";
  public static final String BASE_URL_SERVER = "https://api.peldavik.com/";
  public static final Integer CHAT_BUILT_IN_VERSION_MAJOR = 2;
  public static final Integer CHAT_BUILT_IN_VERSION_MINOR = 32;
  public static final Integer CHAT_BUILT_IN_VERSION_PATCH = 0;
  public static final Integer CHAT_CORE_VERSION_MAJOR = 1;
  public static final Integer CHAT_CORE_VERSION_MINOR = 8;
  public static final Integer CHAT_CORE_VERSION_PATCH = CHAT_CORE_VERSION_MAJOR;
}
