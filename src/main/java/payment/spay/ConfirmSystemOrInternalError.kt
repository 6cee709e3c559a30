/*
 * Phone error variant that carries only an ErrorDescription.
 */
package payment.spay

data class ConfirmSystemOrInternalError(val description: ErrorDescription):PhoneError()
