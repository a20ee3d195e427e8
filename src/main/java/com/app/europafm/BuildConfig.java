package com.app.europafm;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.app.europafm";
    public static final String BUILD_TYPE = "playstore";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 21;
    public static final String VERSION_NAME = "3.1.0";
}
