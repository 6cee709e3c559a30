package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** A country's telephone calling code, such as 7. */
@Serializable
data class CountryCallingCode(val code: Int)
