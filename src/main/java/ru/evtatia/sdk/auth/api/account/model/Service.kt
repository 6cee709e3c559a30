package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable

/** A service an account is used in, shown by its logo. */
@Serializable
data class Service(val logoUrl: String? = null)
