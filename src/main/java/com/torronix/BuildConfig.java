package com.torronix;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.torronix";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // The dispatch server; the system property torronix.serverUrl points runs and tests elsewhere.
  public static final String SERVER_URL = "https://dispatcher.example/";
}
