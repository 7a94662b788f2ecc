/*
 * Stand-in for the network route service's app settings, which no registry here serves:
 * the brand is the device's brand (android.os.Build.BRAND).
 */
package com.huawei.hms.framework.network.grs;

import android.os.Build;
import android.text.TextUtils;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand followed by the separator, as a path prefix; empty when the device names none. */
    public String getBrand(String separator) {
        return TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND + separator;
    }
}
