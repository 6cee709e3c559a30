package ru.evtatia.sdk.two_fa.domain

/**
 * A way to confirm a process. UNKNOWN_ENUM stands for a way this version does not know, and for
 * "none left" where a route needs a value.
 */
enum class SessionType {
    SMS,
    EMAIL,
    PHONE_CALL,
    UNKNOWN_ENUM,
}

/** A way whose session may be running, as the session list asks for it. */
enum class ActiveSessionType {
    SMS,
    EMAIL,
    PHONE_CALL,
}
