package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The confirmation code is wrong; [attemptsLeft] more may be tried. */
@Serializable
data class ErrorInvalidSecret(val attemptsLeft: Int) : ProcessError()
