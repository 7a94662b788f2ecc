/*
 * Stand-in for the secure-network kit's strict host name verifier, which no registry here serves.
 * The host must match a DNS or IP name in the server certificate's subject alternative names (its
 * common name when it has no DNS names); a wildcard stands for exactly one whole leftmost label.
 */
package com.huawei.secure.android.common.b.g;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class a_2 implements HostnameVerifier {
    private static final int SAN_DNS = 2;
    private static final int SAN_IP = 7;
    private static final Pattern CN = Pattern.compile("(?:^|,)CN=((?:\\\\.|[^,\\\\])*)");

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] chain = session.getPeerCertificates();
            return chain.length > 0 && chain[0] instanceof X509Certificate
                    && verify(host, (X509Certificate) chain[0]);
        } catch (SSLException | CertificateParsingException e) {
            return false;
        }
    }

    private boolean verify(String host, X509Certificate certificate) throws CertificateParsingException {
        host = host.toLowerCase(Locale.ROOT);
        boolean ip = host.indexOf(':') >= 0 || host.matches("[0-9.]+");
        List<String> dnsNames = new ArrayList<>();
        Collection<List<?>> alternatives = certificate.getSubjectAlternativeNames();
        if (alternatives != null) {
            for (List<?> entry : alternatives) {
                int type = (Integer) entry.get(0);
                String name = String.valueOf(entry.get(1)).toLowerCase(Locale.ROOT);
                if (ip && type == SAN_IP && name.equals(host)) {
                    return true;
                }
                if (type == SAN_DNS) {
                    dnsNames.add(name);
                }
            }
        }
        if (ip) {
            return false;
        }
        if (dnsNames.isEmpty()) {
            Matcher cn = CN.matcher(certificate.getSubjectX500Principal().getName());
            if (cn.find()) {
                dnsNames.add(cn.group(1).toLowerCase(Locale.ROOT));
            }
        }
        for (String name : dnsNames) {
            if (matches(host, name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String host, String name) {
        if (!name.startsWith("*.")) {
            return host.equals(name);
        }
        String suffix = name.substring(1);
        int firstDot = host.indexOf('.');
        return suffix.indexOf('.', 1) > 0 && firstDot > 0 && host.substring(firstDot).equals(suffix);
    }
}
