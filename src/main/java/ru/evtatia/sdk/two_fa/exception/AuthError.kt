package ru.evtatia.sdk.two_fa.exception

/** Why a two-factor call failed; every failure the repository returns is one of these. */
open class AuthError(cause: Throwable? = null) : Exception(cause)

/** The merchant token was refused. */
object AuthenticationTokenError : AuthError()

/** A wrong code; the session keeps its other attempts. */
object InvalidSecretError : AuthError()

/** A code that cannot be right, e.g. of the wrong length. */
object InvalidCodeError : AuthError()

object NoAttemptsLeftError : AuthError()

object SessionExpiredError : AuthError()

/** Too many sessions were started for the process; it cannot be confirmed for now. */
object VelocityCheckError : AuthError()

/** The server is still busy with the request: ask again after [retryAfter] seconds. */
class RetryAfterException(val retryAfter: Long) : AuthError()

/** An answer the app does not know, or no answer at all. */
class UnknownApiError(cause: Throwable? = null) : AuthError(cause)
