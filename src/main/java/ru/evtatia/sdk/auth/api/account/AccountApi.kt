package ru.evtatia.sdk.auth.api.account

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationProcessResponse
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

private const val USER_AGENT = "X-Application-User-Agent"
private const val AUTHORIZATION = "Authorization"

/**
 * The signed-in user's account on the sign-in server: read it, start a process that changes its e-mail,
 * phone or password, and bind or unbind the accounts of outside services.
 */
interface AccountApi {

    @GET("account")
    fun account(
        @Header(AUTHORIZATION) authorization: String,
        @Header(USER_AGENT) userAgent: String,
    ): ApiResponse<UserAccount, ProcessErrorResponse, ProcessApiResponseBody>

    @POST("account/change")
    fun change(
        @Header(AUTHORIZATION) authorization: String,
        @Header(USER_AGENT) userAgent: String,
        @Body request: AccountChangeRequest,
    ): ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>

    /** The parameters of the outside service's sign-in that binds its account. */
    @POST("account/social/{provider}")
    fun socialAccount(
        @Header(AUTHORIZATION) authorization: String,
        @Header(USER_AGENT) userAgent: String,
        @Path("provider") provider: OauthServiceProvider,
    ): ApiResponse<JsonObject, ProcessErrorResponse, ProcessApiResponseBody>

    @POST("account/social/{provider}/bind")
    fun bind(
        @Header(AUTHORIZATION) authorization: String,
        @Header(USER_AGENT) userAgent: String,
        @Path("provider") provider: OauthServiceProvider,
        @Body request: AccountBindRequest,
    ): ApiResponse<UserAccount, ProcessErrorResponse, ProcessApiResponseBody>

    @DELETE("account/social/{provider}")
    fun unbind(
        @Header(AUTHORIZATION) authorization: String,
        @Header(USER_AGENT) userAgent: String,
        @Path("provider") provider: OauthServiceProvider,
    ): ApiResponse<UserAccount, ProcessErrorResponse, ProcessApiResponseBody>
}

class AccountChangeRequest(val type: ProcessType)

/** What the outside service's sign-in gave back: its [code] and the [state] it was started with. */
class AccountBindRequest(val code: String, val state: String?)
