/*
 * Each component builds the Retrofit API once, and every repository it hands out shares that
 * client.
 */
package ru.evtatia.sdk.two_fa.di

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.api.Class2faApi
import ru.evtatia.sdk.two_fa.repository.AuthRepository

/** Builds the two-factor API at [apiHost]; each request carries the merchant token of [config]. */
class AppComponent(config: Config, apiHost: String) {

    /**
     * header() replaces any Authorization header already on the request. The token is read from
     * config as each request goes out. Retrofit rejects a base URL whose path does not end in "/".
     */
    private val api: Class2faApi = Retrofit.Builder()
        .baseUrl(apiHost)
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + config.merchantToken).build())
                }
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(Class2faApi::class.java)

    /**
     * Each call makes a new AuthRepository, but all of them use the same api.
     */
    internal fun authenticatorRepository() = AuthRepository(api)
}
