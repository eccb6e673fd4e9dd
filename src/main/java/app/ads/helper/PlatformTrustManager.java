/*
 * Implements X509TrustManager by forwarding each call to the first X509TrustManager from a freshly
 * initialised default TrustManagerFactory. A new factory is built on every call, so nothing is
 * cached between checks.
 */
package app.ads.helper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PlatformTrustManager implements X509TrustManager {

    // Looks up the platform's default trust manager to delegate to
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509TrustManager; as a CertificateException, it makes
        // both check methods reject the chain.
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // Lookup failure gives an empty array rather than an error, because this interface
            // method declares no checked exception.
            return new X509Certificate[0];
        }
    }

    @Override
    public void checkClientTrusted(java.security.cert.X509Certificate[] certs, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(certs, authType);
    }

    @Override
    public void checkServerTrusted(java.security.cert.X509Certificate[] certs, String authType) throws CertificateException {
        // Exceptions from the lookup or from validation both propagate, so a chain passes only if
        // the platform manager accepts it.
        platformTrustManager().checkServerTrusted(certs, authType);
    }

}
