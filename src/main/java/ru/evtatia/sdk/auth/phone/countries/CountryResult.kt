package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** What the country picker gives back. */
sealed interface CountryResult

/** The country that the user chose. */
class CountrySelectedResult(@JvmField val country: CountryCallingCode) : CountryResult
