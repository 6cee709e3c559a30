/*
 * Pairs an authorization string with a session id request body; toString prints both, including
 * the authorization value, under the name GetSessionIdUseCaseRequestParams.
 */
package payment.spay

import spay.sdk.domain.model.request.SessionIdRequestBody

internal data class GetSessionIdRequestParams(
    val authorization: String,
    val sessionIdRequestBody: SessionIdRequestBody
) {
    override fun toString(): String =
        "GetSessionIdUseCaseRequestParams(authorization=" + authorization +
            ", sessionIdRequestBody=" + sessionIdRequestBody + ")"
}
