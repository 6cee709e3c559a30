package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The password is wrong; [attemptsLeft] more may be tried. */
@Serializable
data class ErrorInvalidPassword(val attemptsLeft: Int) : ProcessError()
