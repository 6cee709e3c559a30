/*
 * A request to confirm the OTP code that carries a no-argument effect callback.
 */
package payment.spay

internal data class PerformConfirmOtpCodeAction(
    val effect: () -> Unit
) : SealedRequest()
