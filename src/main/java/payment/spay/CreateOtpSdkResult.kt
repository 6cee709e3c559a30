package payment.spay

/** The base of the results of creating a one-time code (ShowCreateOtpSdkResultError). */
abstract class CreateOtpSdkResult
