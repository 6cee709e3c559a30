/*
 * Declares the registration calls as Retrofit endpoints, each a POST whose path is relative to the
 * base URL of the Retrofit instance that creates the interface. initProcess is the only call
 * without a process id: it starts the process and returns it with an optional tmxSessionId. Every
 * other call puts that process id in the path, so it can only follow a started process, and
 * answers with the process at its next step as an ApiProcess. Every call passes the app's user
 * agent header, and every result is an ApiResponse whose error body is a ProcessErrorResponse.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAccountSelectRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationLoginSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationNicknameSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationProcessResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationSecretRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

/**
 * Every call here takes this header's value as a parameter, whereas signInApi in SignInApi.kt adds
 * the same header name through an OkHttp interceptor.
 */
private const val USER_AGENT = "X-Application-User-Agent"

/**
 * The sign-in server's registration process: start one, then set and confirm its e-mail, phone and
 * password, and acquire the authorization at its end. Every answer is the process at its next step.
 */
interface RegistrationApi {

    /**
     * The body is declared as RegistrationRequestBase, so either kind of start request can be
     * passed. tmxSessionId in the answer may be null.
     */
    @POST("registration/init")
    fun initProcess(
        @Body request: RegistrationRequestBase,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationInitResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * Retrofit binds parameters by their annotations, so their order does not change the request.
     * Callers passing arguments by position must still follow each method's order: header before
     * body here, body before header in setPhone.
     */
    @POST("registration/{processId}/email")
    fun setEmail(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
        @Body request: RegistrationEmailSetRequest,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * confirmEmail and confirmPhone send no body. Of the calls here, only setSecret carries a
     * code.
     */
    @POST("registration/{processId}/email/confirm")
    fun confirmEmail(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    @POST("registration/{processId}/phone/confirm")
    fun confirmPhone(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * location may be null, and Retrofit leaves out a header whose value is null, so the request
     * then carries no X-Location.
     */
    @POST("registration/{processId}/authorization")
    fun acquireAuthorization(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
        @Header("X-Location") location: String?,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * RegistrationPhoneSetResponse is a typealias of RegistrationProcessResponse, so the answer
     * has the same process field as the other steps.
     */
    @POST("registration/{processId}/phone")
    fun setPhone(
        @Path("processId") processId: String,
        @Body request: RegistrationPhoneSetRequest,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationPhoneSetResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * RegistrationPasswordSetResponse is likewise an alias of RegistrationProcessResponse.
     */
    @POST("registration/{processId}/password")
    fun setPassword(
        @Path("processId") processId: String,
        @Body request: RegistrationPasswordSetRequest,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationPasswordSetResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * The account is named only by the accountId in the body.
     */
    @POST("registration/{processId}/account")
    fun selectAccount(
        @Path("processId") processId: String,
        @Body request: RegistrationAccountSelectRequest,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * Sends no body. The path differs from selectAccount only by the trailing "new".
     */
    @POST("registration/{processId}/account/new")
    fun createAccount(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * Sends no body. The process id alone identifies what is accepted.
     */
    @POST("registration/{processId}/terms")
    fun acceptTerms(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /** Creates an account for the outside service's account the process signed in with. */
    @POST("registration/{processId}/oauth/account")
    fun connectOauthAccount(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * setLogin, setSecret and setNickname take the header before the body.
     */
    @POST("registration/{processId}/login")
    fun setLogin(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
        @Body request: RegistrationLoginSetRequest,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /**
     * Sends the code in RegistrationSecretRequest.
     */
    @POST("registration/{processId}/secret")
    fun setSecret(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
        @Body request: RegistrationSecretRequest,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    @POST("registration/{processId}/nickname")
    fun setNickname(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
        @Body request: RegistrationNicknameSetRequest,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /** Starts the recovery of the password of the account that the login process named. */
    @POST("registration/{processId}/password/recovery")
    fun recoverPassword(
        @Path("processId") processId: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>
}
