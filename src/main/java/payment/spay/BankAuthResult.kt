/*
 * A bank authorization outcome with optional auth data, optional error text and a success flag.
 */
package payment.spay

internal data class BankAuthResult(
    val authData: AuthData? = null,
    val error: String? = null,
    override val isAuthSuccess: Boolean
) : AuthResult
