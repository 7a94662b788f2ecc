package com.huawei.hms.network.core.api;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.hms.network.core.api";
    @Deprecated
    public static final String PACKAGE_NAME = "com.huawei.hms.network.core.api";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 50009300;
    public static final String VERSION_NAME = "5.0.9.300";
    public static final String BUILD_DATE = "2021-12-16";
    public static final Integer API_LEVEL = 10;
}
