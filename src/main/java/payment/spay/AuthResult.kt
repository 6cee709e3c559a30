package payment.spay

/** The outcome of a sign-in: whether it passed (BankAuthResult). */
interface AuthResult {
    val isAuthSuccess: Boolean
}
