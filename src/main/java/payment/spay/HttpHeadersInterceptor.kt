/*
 * Wraps the chain so each request carries the version header and, when one is set, the
 * Authorization header, then runs the app-token step on that wrapped chain.
 */
package payment.spay

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Sends each gateway call with the SDK's version and the merchant's authorization, through [TokenRefreshInterceptor] for the app token. */
internal class HttpHeadersInterceptor(
    private val handler: HttpHeadersHandler,
    private val module: NetworkModule,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authorized = object : Interceptor.Chain by chain {
            // Rebuilt from the original on every call, reading authorization at that moment, so a
            // value set between calls is picked up.
            override fun request(): Request = chain.request().newBuilder().header(SDK_VERSION_HEADER, SDK_VERSION)
                .apply { handler.authorization?.let { header("Authorization", it) } }
                .build()
        }
        // runBlocking holds OkHttp's calling thread until the suspending token step returns its
        // response.
        return runBlocking { TokenRefreshInterceptor(authorized, handler.refresher, FlowConstants()).intercept() }
    }

    companion object {
        const val SDK_VERSION_HEADER = "X-Sdk-Version"
        const val SDK_VERSION = "2.0"
    }
}
