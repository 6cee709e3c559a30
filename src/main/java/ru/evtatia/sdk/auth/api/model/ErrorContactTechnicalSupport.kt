package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The server cannot go on with the account: the user should write to technical support. */
@Serializable
data object ErrorContactTechnicalSupport : ProcessError()
