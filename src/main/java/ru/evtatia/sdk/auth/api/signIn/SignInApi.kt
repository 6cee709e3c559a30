package ru.evtatia.sdk.auth.api.signIn

import com.google.gson.annotations.SerializedName
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory

/**
 * The signed-in user's requests to the sign-in server, with the account's "Bearer" authorization: QR
 * sign-in, where the user confirms or declines the sign-in of the device that showed the code, and
 * aux tokens, which carry some of the account's rights to a client.
 */
interface SignInApi {

    @POST("qr-auth/{processId}/confirm")
    fun confirmQrAuth(
        @Path("processId") processId: String,
        @Header("Authorization") authorization: String,
    ): ApiResponse<QrAuthResponse, ProcessErrorResponse, ProcessApiResponseBody>

    @POST("qr-auth/{processId}/decline")
    fun declineQrAuth(
        @Path("processId") processId: String,
        @Header("Authorization") authorization: String,
    ): ApiResponse<QrAuthResponse, ProcessErrorResponse, ProcessApiResponseBody>

    @POST("aux-token")
    fun issueAuxToken(
        @Header("Authorization") authorization: String,
        @Body request: AuxTokenRequest,
    ): ApiResponse<AuxTokenResponse, ProcessErrorResponse, ProcessApiResponseBody>
}

/** An aux token with the rights of [scopes], for the client's session [sessionId]. */
class AuxTokenRequest(@SerializedName("scopes") val scopes: List<String>, @SerializedName("sessionId") val sessionId: String)

class AuxTokenResponse(@SerializedName("auxToken") val auxToken: String)

/** The QR sign-in's [status] after the request. */
class QrAuthResponse(@SerializedName("status") val status: String)

/** The API at [host]; each request names the app with [userAgent]. */
internal fun signInApi(host: String, userAgent: String): SignInApi = Retrofit.Builder()
    .baseUrl(host)
    .client(
        OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("X-Application-User-Agent", userAgent).build()) }
            .build()
    )
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(ApiResponseAdapterFactory)
    .build()
    .create(SignInApi::class.java)
