/*
 * Gives the legacy client its TLS setup: a trust manager and socket factory based on the
 * platform's default trusted certificates, and a hostname check handed to the default
 * HttpsURLConnection verifier.
 */
package app.network.legacy;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtil {

    /**
     * Returns the platform's default X509 trust manager.
     */
    public static X509TrustManager createTrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore loads the platform's default certificate store.
            factory.init((KeyStore) null);
            // Keeps the first X509 manager; with none found, or any exception swallowed, null is
            // returned.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return trustManager;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        // Looks up the default verifier at each check, so a later replacement of it is honoured.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Verifies host names with the platform's default verifier.
     */
    public static HostnameVerifier createHostnameVerifier() {
        return (String hostname, SSLSession session) -> verifyHostname(hostname, session);
    }

    /**
     * Socket factory that checks server certificates with {@link #createTrustManager()}.
     */
    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // No key managers are passed, so no client certificate is sent.
            sslContext.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked to the code building the OkHttpClient.
            throw new RuntimeException(e);
        }
    }
}
