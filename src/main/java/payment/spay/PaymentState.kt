package payment.spay

/** The payment state that an event was raised from (RedirectToBank). */
class PaymentState
