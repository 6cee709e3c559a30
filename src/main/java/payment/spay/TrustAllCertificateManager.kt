/*
 * X509TrustManager that hands every client check, server check and issuer query to the platform's
 * default X509 trust manager. That manager is built lazily on first use from the default
 * algorithm.
 */
package payment.spay

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertificateManager : X509TrustManager {

    // Certificates are checked by the platform's default trust manager.
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trust store; first() throws
        // NoSuchElementException if the factory offers no X509TrustManager.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String,
    ) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }
}
