package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The outside service's account the user signed in with is connected to no account here. */
@Serializable
data object ErrorOauthAccountNotConnected : ProcessError()
