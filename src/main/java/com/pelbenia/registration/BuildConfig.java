package com.pelbenia.registration;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelbenia.registration";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionMainnet";
  public static final int VERSION_CODE = 5123002;
  public static final boolean BITCOIN_TESTNET = false;
  public static final String SERVER_HOST = "api.backend.example";
  public static final String PAYMAIL_DOMAIN = "@paymail.example";
  public static final String DEFAULT_CLIENT_TOKEN = "<client-token>";
}
