package payment.spay

import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

/** Exchanges an authorization code for tokens. */
internal interface TokenApi {
    suspend fun exchangeToken(request: ExchangeTokenRequest): TokenApiResponse
}

/** The token API's answer: its body, or an error. */
internal sealed class TokenApiResponse

internal class SuccessResponse(val body: ExchangeTokenResponseBody) : TokenApiResponse()

internal object ErrorResponse : TokenApiResponse()

/** The token API's answer body, read as an [ExchangeTokenResponse]; no file tells its fields. */
internal class ExchangeTokenResponseBody {
    fun toModel() = ExchangeTokenResponse()
}

/** The token exchange's result; no file tells its fields. */
internal class ExchangeTokenResponse

/** The sign-in's params: the state sent with the code. */
internal class TokenParams(val state: String)
