package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.Service

/** One of the user's accounts as the server lists it, with the services it is used in. */
@Serializable
data class Account(val title: String, val logoUrl: String? = null, val services: List<Service> = emptyList())
