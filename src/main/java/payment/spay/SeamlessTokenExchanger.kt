/*
 * Exchanges an authorization code, the params' state and an optional verifier for tokens through
 * the token API. Returns the mapped response on success and null on any error response.
 */
package payment.spay

import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

internal class SeamlessTokenExchanger(private val api: TokenApi) {
    suspend fun exchangeToken(params: TokenParams, code: String, verifier: String?): ExchangeTokenResponse? {
        val request = ExchangeTokenRequest(params.state, code, verifier)
        return when (val response = api.exchangeToken(request)) {
            is SuccessResponse -> response.body.toModel()

            is ErrorResponse -> {
                null
            }
        }
    }
}
