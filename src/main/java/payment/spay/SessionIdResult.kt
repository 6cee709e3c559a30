/*
 * Payment mode result that wraps a session id response body.
 */
package payment.spay

import spay.sdk.domain.model.response.SessionIdResponseBody

internal data class SessionIdResult(
    val sessionIdResponseBody: SessionIdResponseBody
) : PaymentMode()
