/*
 * Declares one Retrofit POST to create-process that sends a caller-built Authorization header with
 * the request body and returns an untyped call.
 */
package ru.evtatia.sdk.auth.api.oauth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

interface OauthApi {
    @POST("create-process")
    fun createProcess(
        @Header("Authorization") token: String,
        @Body request: CreateProcessRequestApi,
    ): Call<Any>
}
