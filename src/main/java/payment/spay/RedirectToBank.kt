/*
 * Event to redirect to the bank, keeping the payment state it came from.
 */
package payment.spay

internal data class RedirectToBank(val originalState: PaymentState) : SdkEvent()
