package payment.spay

/** Marks the gateway's sign-in call. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AuthRequest
