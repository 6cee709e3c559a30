/*
 * Holds the loaded phone entry state: the selected calling code, an optional phone to prefill, and
 * whether a request is in progress.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class PhoneEnterContentState(
    val selectedCountry: CountryCallingCode,
    val predefinedPhone: String?,
    val isProgress: Boolean
) : PhoneEnterState {

    override fun toString(): String =
        "Content(selectedCountry=$selectedCountry, predefinedPhone=$predefinedPhone, isProgress=$isProgress)"
}
