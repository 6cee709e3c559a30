package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The password, or the account it was given for, is wrong; [attemptsLeft] more may be tried. */
@Serializable
data class ErrorInvalidPasswordOrAccount(val attemptsLeft: Int) : ProcessError()
