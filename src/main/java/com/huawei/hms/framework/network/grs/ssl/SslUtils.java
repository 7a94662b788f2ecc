/*
 * Supplies HTTPS setup pieces: a socket factory built from a BKS file in the app's assets, and a
 * hostname verifier.
 */
package com.huawei.hms.framework.network.grs.ssl;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.b.d_2;
import com.huawei.secure.android.common.b.f;
import com.huawei.secure.android.common.b.g.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class SslUtils {
    private static final String BKS_S_P_FILE = "grs_sp.bks";

    public static SSLSocketFactory createSslSocketFactory(Context context) {
        try {
            // The asset path is whatever getBrand("/") returns followed directly by grs_sp.bks, so
            // the brand lookup decides which copy is opened.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + BKS_S_P_FILE);
            f trustManager = new f(inputStream, "");
            return new d_2(trustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Failures become an unchecked AssertionError, so callers never receive null.
            throw new AssertionError(e);
        }
    }

    public static HostnameVerifier createHostnameVerifier() {
        // Each call returns a new instance.
        return new a_2();
    }
}
