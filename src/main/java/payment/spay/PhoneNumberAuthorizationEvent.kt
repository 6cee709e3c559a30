/*
 * A payment mode event that carries a phone number and an authorization reason; its toString uses
 * its own label.
 */
package payment.spay

data class PhoneNumberAuthorizationEvent(
    val number: String,
    val reason: AuthorizationReason,
) : PaymentMode() {
    override fun toString(): String =
        "HandleWebViewAuthorizationWithPhoneNumber(number=$number, reason=$reason)"
}
