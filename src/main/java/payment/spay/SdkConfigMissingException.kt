package payment.spay

/** Thrown where the SDK's config is needed but none is held. */
object SdkConfigMissingException : IllegalStateException()
