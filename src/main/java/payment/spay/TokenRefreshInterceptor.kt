/*
 * Runs one request through an OkHttp chain: the refresher rewrites the request, the request and
 * response are traced, and the refresher sees the response before that same response is returned.
 */
package payment.spay

import okhttp3.Interceptor
import okhttp3.Response

internal class TokenRefreshInterceptor(
    private val chain: Interceptor.Chain,
    private val refresher: TokenRefresher,
    private val session: FlowConstants,
) {
    suspend fun intercept(): Response {
        val request = chain.request()
        val newRequest = refresher.prepareRequest(request)
        traceRequest(newRequest)
        val response = chain.proceed(newRequest)
        traceResponse(response)
        refresher.handleResponse(response)
        return response
    }
}
