/*
 * Builds a localhost key with keytool and puts its certificate into a trust store packed as an
 * asset. It then checks that SslUtils' socket factory completes a TLS handshake with a loopback
 * server using that key. It also checks that SslUtils' hostname verifier accepts localhost and
 * rejects another name.
 */
package com.huawei.hms.framework.network.grs.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.huawei.hms.framework.network.grs.GrsApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SslUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void socketFactoryTrustsTheAssetStoreAndVerifierRejectsAWrongHost() throws Exception {
        // A server key for localhost, made with keytool; its certificate goes into the asset store.
        char[] pass = "secret1".toCharArray();
        File server = tmp.newFile("server.p12");
        // newFile only reserves a unique name; deleting it lets keytool create the keystore itself
        // instead of reading an empty file.
        server.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "grs", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-storetype", "PKCS12", "-keystore", server.getPath(), "-storepass", "secret1").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore serverStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(server)) {
            serverStore.load(in, pass);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // Loading from null creates an empty store that will hold only the server certificate.
        trust.load(null, null);
        trust.setCertificateEntry("grs", serverStore.getCertificate("grs"));
        File apk = tmp.newFile("assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The entry path is built from GrsApp's brand with "/" as the separator, so it lands
            // where SslUtils looks for its asset store.
            zip.putNextEntry(new ZipEntry("assets/" + GrsApp.getInstance().getBrand("/") + "grs_sp.bks"));
            // The store is written with an empty password.
            trust.store(zip, new char[0]);
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // The wrapped context returns the zip's assets, so SslUtils reads the store made above.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };

        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(serverStore, pass);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (SSLServerSocket listener = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(0, 1, loopback)) {
            new Thread(() -> {
                try (Socket peer = listener.accept()) {
                    // Reading one byte keeps the server side open through the handshake.
                    peer.getInputStream().read();
                } catch (Exception ignored) {
                }
            }).start();
            try (SSLSocket socket = (SSLSocket) SslUtils.createSslSocketFactory(context)
                    .createSocket(loopback, listener.getLocalPort())) {
                // The handshake succeeds only if the factory trusts the certificate from the asset
                // store.
                socket.startHandshake();
                HostnameVerifier verifier = SslUtils.createHostnameVerifier();
                assertTrue(verifier.verify("localhost", socket.getSession()));
                // The certificate names only localhost, so a different host must fail
                // verification.
                assertFalse(verifier.verify("other.localhost", socket.getSession()));
            }
        }
    }
}
