/*
 * Defines serializable navigation routes for the authentication flow, here the phone-entry screen
 * and its inputs.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

@Serializable
sealed interface AuthRoute : BaseRoute {

    /**
     * Only processId, processType and countryCallingCodes are required, and the route joins the
     * back stack by default; it implements BaseRoute directly rather than AuthRoute.
     */
    @Serializable
    data class PhoneEnter(
        val processId: String,
        val processType: ProcessType,
        val countryCallingCodes: List<CountryCallingCode>,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledPhone: String? = null,
        val prefilledCountryCallingCode: CountryCallingCode? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : BaseRoute
}
