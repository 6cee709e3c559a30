package payment.spay

/** The description that a phone code error carries. */
class ErrorDescription
