package ru.fp.sdk.corext

import java.net.ProxySelector
import javax.net.ssl.X509TrustManager

/**
 * The host's settings of the core: [userAgent] is the address of the anti-fraud server, [endpoint]
 * the client name sent with each upload, [pinnedCertificates] the Base64 public keys the server may
 * show (empty: no pinning), [trustManager] the trust that replaces the platform's, when set.
 */
data class ClientConfig(
    val userAgent: String,
    val endpoint: String,
    @JvmField val pinnedCertificates: Set<String> = emptySet(),
    @JvmField val trustManager: X509TrustManager? = null,
    @JvmField val proxySelector: ProxySelector? = null,
    val debugEnabled: Boolean = false,
)
