/*
 * Carries a Hint description and the phone string, which is also passed up to CacheSource.
 */
package payment.spay

internal data class CreateOtpValidationError(
    val description: Hint,
    val phone: String,
) : CacheSource(phone)
