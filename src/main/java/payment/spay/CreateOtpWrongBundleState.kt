/*
 * Holds a hint and a phone, and passes the phone on to CacheSource.
 */
package payment.spay

data class CreateOtpWrongBundleState(
    val description: Hint,
    val phone: String
): CacheSource(phone)
