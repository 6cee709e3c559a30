package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** One of the user's accounts as the server lists it. */
@Serializable
data class Account(val title: String, val logoUrl: String? = null)
