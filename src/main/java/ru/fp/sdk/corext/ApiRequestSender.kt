/*
 * Sends POST bodies to the server named in the host's settings. post reads the current settings on
 * each call, joins serverAddress with the path, picks a proxy and opens an HTTPS connection. It
 * then hands the connection to SecureConnectCoroutine and returns its result. A ProxyFailureResult
 * is reported to the configurer and still returned.
 */
package ru.fp.sdk.corext

import java.net.Proxy
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Posts to the anti-fraud server that the host's settings name, over HTTPS with the pinned keys,
 * through the host's proxy when it gives one.
 */
class ApiRequestSender(val errorHandlerLazy: Lazy<ProxyAwareSslConfigurer>, private val settings: Lazy<SessionState>) {

    /** Uploads the signals body. */
    suspend fun sendRequest(json: JSONObject): Any = post(SIGNALS, json.toString().toByteArray(Charsets.UTF_8), "application/json")

    /**
     * Runs on the IO dispatcher because opening and writing to the connection blocks.
     */
    suspend fun post(path: String, data: ByteArray, contentType: String): Any = withContext(Dispatchers.IO) {
        val config = settings.value.stateFlow.value
        // Trailing slashes are trimmed, so a serverAddress ending in "/" joined with "/signals"
        // gives a single slash.
        val url = URL(config.serverAddress.trimEnd('/') + path)
        // With no selector, an empty list or only DIRECT entries, proxy is null and the connection
        // goes direct.
        val proxy = config.proxySelector?.select(url.toURI())?.firstOrNull { it.type() != Proxy.Type.DIRECT }
        // An address that is not https makes this cast throw ClassCastException.
        val connection = (if (proxy != null) url.openConnection(proxy) else url.openConnection()) as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", contentType)
        ConnectionHandler(1, this@ApiRequestSender).invoke(connection)
        @Suppress("UNCHECKED_CAST")
        val connect = SecureConnectCoroutine(url, data, path, connection, proxy, ConnectionHandler(0, this@ApiRequestSender), null)
            as suspend CoroutineScope.() -> Any
        val result = connect()
        // The failure is reported, and the same result is still handed back to the caller.
        if (result is ProxyFailureResult) errorHandlerLazy.value.reportProxyFailure(result.url, result.proxy, result.error)
        result
    }

    companion object {
        /**
         * Paths appended to serverAddress; sendRequest uses SIGNALS.
         */
        const val SIGNALS = "/signals"
        const val LOGS = "/logs"
    }
}
