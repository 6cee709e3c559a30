package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** A country a phone number can be of: its region code (RU), calling code prefix (+7) and name. */
@Serializable
data class CountryCallingCode(val countryCode: String, val phonePrefix: String, val title: String)
