package payment.spay

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Plain calls to the gateway, outside the token interceptor: the app token is fetched through here. */
internal class CommonConnector(private val client: OkHttpClient) {
    fun post(path: String): JsonObject? {
        val request = Request.Builder().url(ApiConfig.baseUrl() + path).post(ByteArray(0).toRequestBody()).build()
        return client.newCall(request).execute().use { response ->
            if (response.isSuccessful) JsonParser.parseString(response.body!!.string()).asJsonObject else null
        }
    }
}
