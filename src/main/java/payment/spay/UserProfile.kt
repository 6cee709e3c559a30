/*
 * Payment mode variant that carries only a ProfileMode value.
 */
package payment.spay

data class UserProfile(val mode: ProfileMode) : PaymentMode()
