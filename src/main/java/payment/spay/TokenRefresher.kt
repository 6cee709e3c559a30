package payment.spay

import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response

/**
 * Carries the app token on gateway calls: asks for one when none is kept, and for a new one when
 * the gateway refuses the kept one (HTTP 401), for the calls that follow.
 */
internal class TokenRefresher(
    private val localSource: AppTokenLocalSource,
    private val repository: AppTokenRepository,
) {
    suspend fun prepareRequest(request: Request): Request {
        val token = localSource.token ?: repository.fetchToken()?.also { localSource.token = it }
        return if (token == null) request else request.newBuilder().header(APP_TOKEN_HEADER, token).build()
    }

    suspend fun handleResponse(response: Response) {
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) localSource.token = repository.fetchToken()
    }

    companion object {
        const val APP_TOKEN_HEADER = "X-App-Token"
    }
}
