/*
 * A PaymentMode variant carrying a Helpers value, with data-class equality.
 */
package payment.spay

internal data class HelpersState(
    val helpers: Helpers,
) : PaymentMode()
