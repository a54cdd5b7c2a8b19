/*
 * Supplies the TLS settings for the HTTP client: the platform's default hostname verifier and a
 * socket factory. That factory is built on the X509 trust manager that createTrustAllManager picks
 * from the platform's default TrustManagerFactory.
 */
package com.smart.system.commonlib.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL证书信任管理器
 */
public class SSLSocketClient {

    public static HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // Key managers are null, so no client certificate is offered.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{createTrustAllManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so newOkHttpClient fails when the client is
            // built.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the platform's default X509 trust manager, or null if none is available.
     */
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager mTrustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            factory.init((KeyStore) null);
            // The first X509 trust manager found is used and the search stops there.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    mTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
        } catch (Exception ignore) {
        }
        return mTrustManager;
    }
}
