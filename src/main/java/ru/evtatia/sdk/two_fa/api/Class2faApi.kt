/*
 * A Retrofit interface for the two-factor server: it reads the auth context of a process and
 * lists, starts and checks auth sessions. Each call returns an ApiResponse typed by three things:
 * the success body, the error type and ProcessApiResponseBody. The error type is a rule violation
 * for start and check, and ApiErrorBodyResponse for context and list. The paths are relative, so
 * they resolve against the Retrofit base URL.
 */
package ru.evtatia.sdk.two_fa.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.two_fa.api.method.AuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.method.ListAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.ListAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.model.CheckAuthSessionRuleViolation
import ru.evtatia.sdk.two_fa.api.model.StartAuthSessionRuleViolation

/** The two-factor server's API; each call runs when it is made (see ApiResponseAdapterFactory). */
interface Class2faApi {

    /**
     * Sends the session check in the request body; the rule violation type describes a refused
     * check.
     */
    @POST("auth/session/check")
    fun authSessionCheckPost(@Body body: CheckAuthSessionApiRequest):
        ApiResponse<CheckAuthSessionApiResponse, CheckAuthSessionRuleViolation, ProcessApiResponseBody>

    /**
     * Retrofit puts the process id into the path URL-encoded.
     */
    @GET("auth/context/{authProcessId}")
    fun authContextAuthProcessIdGet(@Path("authProcessId") authProcessId: String):
        ApiResponse<AuthContextApiResponse, ApiErrorBodyResponse, ProcessApiResponseBody>

    /**
     * The list request goes in the request body.
     */
    @POST("auth/session/list")
    fun authSessionListPost(@Body body: ListAuthSessionApiRequest):
        ApiResponse<ListAuthSessionApiResponse, ApiErrorBodyResponse, ProcessApiResponseBody>

    /**
     * Starts a session; the rule violation type describes a refused start.
     */
    @POST("auth/session/start")
    fun authSessionStartPost(@Body body: StartAuthSessionApiRequest):
        ApiResponse<StartAuthSessionApiResponse, StartAuthSessionRuleViolation, ProcessApiResponseBody>
}
