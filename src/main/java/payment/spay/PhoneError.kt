package payment.spay

/** The base of the phone code errors that keep an error description and the phone (ConfirmCodeLifetimeExpired, ConfirmSystemOrInternalError, CreateOtpAttemptsExhausted). */
abstract class PhoneError(phone: String? = null)
