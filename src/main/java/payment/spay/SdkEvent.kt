package payment.spay

/** The base of the SDK events (RedirectToBank). */
abstract class SdkEvent
