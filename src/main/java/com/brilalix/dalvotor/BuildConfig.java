package com.brilalix.dalvotor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.shyl.mrz.ld";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "leidian";
    public static final String splashPic = "dalvotor_splash_leidian";
    public static final String splash_background = "";
    public static final int LOGIN_TYPE = 1;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
