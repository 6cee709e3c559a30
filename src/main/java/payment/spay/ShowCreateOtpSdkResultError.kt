/*
 * The failed OTP-creation result, carrying the error entity from the response.
 */
package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

internal data class ShowCreateOtpSdkResultError(
    val errorResponse: ErrorEntity
) : CreateOtpSdkResult()
