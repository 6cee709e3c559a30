package ru.evtatia.sdk.kassa.payments.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.LoadSberPayInfoSuccess
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInfo

/** The payments server's calls; a refusal comes as an HttpException whose body holds error and attemptsLeft. */
internal interface PaymentsApi {

    @POST("sberpay/info")
    suspend fun sberPayInfo(@Body request: Map<String, String>): LoadSberPayInfoSuccess

    /** The bank's payment link of an SBP payment, URL-encoded: {"url": ...}. */
    @POST("sbp/url")
    suspend fun sbpUrl(@Body request: Map<String, String>): Map<String, String>

    /** {"status": pending, succeeded or canceled}. */
    @GET("sbp/status")
    suspend fun sbpStatus(@Query("confirmationData") confirmationData: String): Map<String, String>

    @POST("payment-auth")
    suspend fun startAuth(@Body request: Map<String, String>): PaymentAuthInfo

    /** {"token": ...} for the right code. */
    @POST("payment-auth/code")
    suspend fun checkCode(@Body request: Map<String, String>): Map<String, String>

    @POST("cards/unbind")
    suspend fun unbindCard(@Body request: Map<String, String>): Map<String, String>
}

internal fun paymentsApi(host: String): PaymentsApi =
    Retrofit.Builder().baseUrl(host).addConverterFactory(GsonConverterFactory.create()).build().create(PaymentsApi::class.java)
