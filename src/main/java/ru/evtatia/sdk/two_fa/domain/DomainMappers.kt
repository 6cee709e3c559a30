package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import ru.evtatia.sdk.two_fa.api.method.ActiveSessionApiModel
import ru.evtatia.sdk.two_fa.api.method.AuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType

/** A way the server names but this version does not know arrives as null and becomes UNKNOWN_ENUM. */
fun AuthContextApiResponse.toDomainModel() = AuthContext(
    availableSessionOptions.map { type: ApiSessionType? -> type?.let { SessionType.valueOf(it.name) } ?: SessionType.UNKNOWN_ENUM }
)

fun StartAuthSessionApiResponse.toDomainModel(): Session {
    // The server writes the time with its offset; the timer counts in the device's zone.
    val availableFrom = LocalDateTime.ofInstant(OffsetDateTime.parse(nextAvailableFrom).toInstant(), ZoneId.systemDefault())
    return when (sessionType) {
        ApiSessionType.EMAIL -> SessionEmail(checkNotNull(email), codeLength, attemptsLeft, availableFrom)
        else -> SessionPhone(checkNotNull(phone), codeLength, attemptsLeft, availableFrom)
    }
}

fun ActiveSessionApiModel.toDomainModel() = ActiveSession(ActiveSessionType.valueOf(type.name), attemptsLeft)
