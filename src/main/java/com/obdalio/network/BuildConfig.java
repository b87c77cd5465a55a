package com.obdalio.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obdalio.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prd";
  public static final String BASE_PROTOCOL = "https";
  public static final String BASE_DOMAIN = "mobileapi.shop.example";
  public static final String ALT_DOMAINS = "";
  public static final String UX_API_VERSION = "v14";
  public static final String BASE_URL = "https://mobileapi.shop.example/v14/";
}
