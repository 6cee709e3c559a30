/*
 * Carries a hint and a phone number as a CacheSource variant.
 */
package payment.spay

internal data class ConfirmAttemptsExhausted(
    val description: Hint,
    val phone: String,
) : CacheSource()
