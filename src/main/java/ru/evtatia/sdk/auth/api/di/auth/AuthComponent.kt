/*
 * Builds one Retrofit client for the configured API host and the registration repository over it.
 * AccountComponent creates its AccountApi from this same client.
 */
package ru.evtatia.sdk.auth.api.di.auth

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.auth.location.di.LocationComponent
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory

/** The sign-in flow's access to the server that [config] names, for the steps' logic. */
class AuthComponent(config: Config) {

    /**
     * Retrofit requires the base URL to end with a slash. ApiResponseAdapterFactory lets API
     * interfaces return ApiResponse.
     */
    internal val retrofit = Retrofit.Builder()
        .baseUrl(config.apiHost)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()

    /**
     * The location header manager is taken from a new LocationComponent.
     */
    internal val registrationRepository = RegistrationRepository(
        retrofit.create(RegistrationApi::class.java),
        config.applicationUserAgent,
        LocationComponent().headerManagerProvider.get() as LocationHeaderManager,
    )
}
