/*
 * Pairs an authorization string with a ResetSessionSuspend value in one immutable data class.
 */
package payment.spay

data class RevokeRefreshTokenUseCaseParams(
    val authorization: String,
    val effect: ResetSessionSuspend,
)
