package ru.fp.sdk.corext

import java.io.IOException
import java.net.Proxy
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers
import ru.fp.sdk.corext.global.RequestOptions

/** What the server answered to [request]: its status, its body and the time it took. */
class ResponseResult(val request: String, val code: Int, val body: String, val millis: Long) {
    val isSuccessful get() = code in 200..299
}

/** The connection failed through [proxy]. */
class ProxyFailureResult(val url: String, val proxy: Proxy, val error: IOException)

/** The connection failed before an answer: [code] 1 while connecting, 0 later. */
class ServerErrorResult(val options: RequestOptions, val code: Int)

/** The server's certificate is not one of the pinned keys. */
class ErrorResult(val code: Int)

object ApiResponseHandler {
    @JvmStatic
    fun handleResponse(connection: HttpsURLConnection, request: String, startMillis: Long): Any {
        val code = connection.responseCode
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        val body = stream?.bufferedReader()?.use { it.readText() } ?: ""
        return ResponseResult(request, code, body, System.currentTimeMillis() - startMillis)
    }

    /** The project's decoding step (ModelHelpers.appendByteAndSum) under the name the WebView bridge uses. */
    @JvmStatic
    fun decodeByte(b: Byte, collected: ArrayList<Byte>, index: Int): Int = ModelHelpers.appendByteAndSum(b, collected, index, 1)

    /** The name of the session cookie of client [key]. */
    @JvmStatic
    fun formatHeader(key: String): String = key + "_session"

    /** The name of the user cookie of client [key]. */
    @JvmStatic
    fun formatSegment(key: String): String = key + "_user"

    @JvmStatic
    fun updateState(store: MutableStateFlow<ClientConfig>, change: (Any?) -> Any?) = store.updateState(change)

    @JvmStatic
    fun closeConnection(connection: HttpsURLConnection) {
        connection.disconnect()
    }
}
