package payment.spay

/** The base of the phone code errors that keep a hint and the phone (ConfirmAttemptsExhausted, CreateOtpValidationError, CreateOtpWrongBundleState). */
abstract class CacheSource(phone: String? = null)
