/*
 * Phone error that carries an error description and the phone number.
 */
package payment.spay

data class ConfirmCodeLifetimeExpired(
    val description: ErrorDescription,
    val phone: String
) : PhoneError()
