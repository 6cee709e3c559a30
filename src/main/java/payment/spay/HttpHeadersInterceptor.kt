package payment.spay

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Sends each gateway call with the merchant's authorization, through [TokenRefreshInterceptor] for the app token. */
internal class HttpHeadersInterceptor(
    private val handler: HttpHeadersHandler,
    private val module: NetworkModule,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authorized = object : Interceptor.Chain by chain {
            override fun request(): Request = handler.authorization
                ?.let { chain.request().newBuilder().header("Authorization", it).build() }
                ?: chain.request()
        }
        return runBlocking { TokenRefreshInterceptor(authorized, handler.refresher, FlowConstants()).intercept() }
    }
}
