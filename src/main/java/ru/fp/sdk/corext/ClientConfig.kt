package ru.fp.sdk.corext

import java.net.ProxySelector
import javax.net.ssl.X509TrustManager
import ru.fp.sdk.corext.global.ConfigKey

/**
 * The host's settings of the core: [serverAddress] is the address of the anti-fraud server, [endpoint]
 * the client name sent with each upload, [pinnedCertificates] the Base64 public keys the server may
 * show (empty: no pinning), [trustManager] the trust that replaces the platform's, when set,
 * [allowedHosts] the hosts whose pages may turn on a [ConfigKey], [consentKinds] the consents the
 * host asks for. [records] (the last 500) and [configKeys] are what the host's setters reported.
 */
data class ClientConfig(
    val serverAddress: String,
    val endpoint: String,
    @JvmField val pinnedCertificates: Set<String> = emptySet(),
    @JvmField val trustManager: X509TrustManager? = null,
    @JvmField val proxySelector: ProxySelector? = null,
    val debugEnabled: Boolean = false,
    val allowedHosts: Set<String> = emptySet(),
    val consentKinds: Set<String> = emptySet(),
    val records: List<Any> = emptyList(),
    val configKeys: Set<ConfigKey> = emptySet(),
) {
    val storage get() = StateSnapshot(configKeys)
}
