/*
 * A PaymentMode value pairing an OtpRequest with its actionOnSuccess.
 */
package payment.spay

data class PerformCreateOTPRequest(
    val request: OtpRequest,
    val actionOnSuccess: DeprecatedToolCheckAction
) : PaymentMode()
