package ru.evtatia.sdk.auth.api

import kotlinx.serialization.Serializable

/** The kind of process the sign-in server runs. */
@Serializable
enum class ProcessType {
    LOGIN,
    REGISTRATION,
    ENROLLMENT,
    PASSWORD_RECOVERY,
    CHANGE_PASSWORD,
    CHANGE_PHONE,
    CHANGE_EMAIL,
}
