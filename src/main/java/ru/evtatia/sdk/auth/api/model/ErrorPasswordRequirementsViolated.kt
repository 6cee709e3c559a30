package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The new password breaks a rule of the server's, which [title] tells. */
@Serializable
data class ErrorPasswordRequirementsViolated(val title: String) : ProcessError()
