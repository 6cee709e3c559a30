package payment.spay

/** The base of the requests HandleSdkAuthData, PerformConfirmOtpCodeAction and ShowSelectCardScreenEvent. */
abstract class SealedRequest
