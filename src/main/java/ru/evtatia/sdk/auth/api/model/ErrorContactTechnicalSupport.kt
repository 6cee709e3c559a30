package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The server can't go on with the account: only technical support can help. */
@Serializable
data object ErrorContactTechnicalSupport : ProcessError()
