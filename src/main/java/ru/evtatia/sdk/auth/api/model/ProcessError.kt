package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** An error the sign-in server names for a step of a process. */
@Serializable
sealed class ProcessError

/** Errors of the registration process. */
@Serializable
sealed class RegistrationProcessError : ProcessError() {

    /** The process is past its expiry, or the server does not know it. */
    @Serializable
    data object ProcessExpired : RegistrationProcessError()
}
