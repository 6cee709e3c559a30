package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/** The ways the process may be confirmed, in the server's order. */
data class AuthContext(val availableSessionOptions: List<SessionType>)

/**
 * A started session: its code has [codeLength] digits, [attemptsLeft] tries remain and a new code
 * may be asked for from [nextAvailableFrom] on.
 */
sealed class Session {
    abstract val codeLength: Int
    abstract val attemptsLeft: Int
    abstract val nextAvailableFrom: LocalDateTime
}

/** A code sent by SMS, or the last digits of the number that calls [phone]. */
data class SessionPhone(
    val phone: String,
    override val codeLength: Int,
    override val attemptsLeft: Int,
    override val nextAvailableFrom: LocalDateTime,
) : Session()

data class SessionEmail(
    val email: String,
    override val codeLength: Int,
    override val attemptsLeft: Int,
    override val nextAvailableFrom: LocalDateTime,
) : Session()

/** A running session as the session list reports it. */
data class ActiveSession(val type: ActiveSessionType, val attemptsLeft: Int)
