/*
 * Declares the Retrofit endpoints the SDK calls under the sdk-gateway path. They cover OTP
 * creation and confirmation, binding sessions and payments, card and account lists, payment orders
 * and tokens, payment plans, bonuses and auth. Relative paths resolve against the Retrofit base
 * URL, and every method is a suspend function, so it must be called from a coroutine. Most methods
 * return Response, which does not throw on a non-2xx status, so callers must check the status and
 * error body themselves.
 */
package payment.spay

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingV3SessionResponseBodyDto
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto
import spay.sdk.data.dto.response.binding.PayBindingResponseBodyDto
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

/**
 * Being internal, the interface can be referenced only within its own module.
 */
internal interface SdkGatewayApi {

    /**
     * There is no body model here, so success is judged from the response status alone.
     */
    @POST("sdk-gateway/v1/confirmBindingOtp")
    suspend fun confirmBindingOtp(@Body confirmBindingOtpRequestBody: ConfirmBindingOtpRequestBody):
            Response<Unit>

    @POST("sdk-gateway/v1/confirmOtp")
    suspend fun confirmOtp(@Body confirmOtpRequestBody: ConfirmOtpRequestBody):
            Response<ConfirmOtpResponseBodyDto>

    /**
     * This posts to the same path as paymentToken but returns Unit, so the reply body is dropped
     * and a non-2xx status surfaces as an exception rather than as a Response.
     */
    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentTokenRaw(@Body paymentTokenRequestBody: PaymentTokenRequestBody)

    @POST("sdk-gateway/v1/bindingSession")
    suspend fun bindingSession(@Body bindingSessionIdRequestBody: BindingSessionIdRequestBody):
            Response<BindingSessionResponseBodyDto>

    /**
     * This is version 3 of bindingSession, with its own request and response types.
     */
    @POST("sdk-gateway/v3/bindingSession")
    suspend fun bindingV3Session(@Body bindingSessionIdRequestBody: BindingV3SessionIdRequestBody):
            Response<BindingV3SessionResponseBodyDto>

    /**
     * The session ID goes in the query string, and the reply is left as an untyped map, so callers
     * must look up keys and cast the values themselves.
     */
    @GET("sdk-gateway/v3/checkBinding")
    suspend fun checkBinding(
        @Query("sessionId") sessionId: String
    ): Response<Map<String, Any?>>

    @POST("sdk-gateway/v1/createBindingOtp")
    suspend fun createBindingOtp(@Body createBindingOtpRequestBody: CreateBindingOtpRequestBody): Response<CreateBindingOtpResponseBodyDto>

    @POST("sdk-gateway/v1/createOtp")
    suspend fun createOtp(@Body createOtpSdkRequestBody: CreateOtpSdkRequestBody): Response<CreateOtpSdkResponseBodyDto>

    /**
     * createPaymentPlan takes the same request body as paymentPlanBnpl, but it posts to a
     * different path and parses a different response type.
     */
    @POST("sdk-gateway/v1/createPaymentPlan")
    suspend fun createPaymentPlan(@Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody):
            Response<PartsPaymentPlanBnplResponseBodyDto>

    /**
     * This is the v1 account list; listCards posts the same request type to v3 and parses the same
     * response type.
     */
    @POST("sdk-gateway/v1/listPaymentAccounts")
    suspend fun listPaymentAccounts(
        @Body listOfCardsRequestBody: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun paymentOrder(
        @Body paymentOrderRequestBody: PaymentOrderRequestBody
    ): Response<PaymentOrderResponseBodyDto>

    /**
     * The v1 payBinding returns only a status, while payBindingV2 sends the same body and parses a
     * PayBindingResponseBodyDto.
     */
    @POST("sdk-gateway/v1/payBinding")
    suspend fun payBinding(@Body payBindingRequestBody: PayBindingRequestBody): Response<Unit>

    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentToken(@Body paymentTokenRequestBody: PaymentTokenRequestBody):
            Response<PaymentTokenResponseBodyDto>

    /**
     * There are no parameters, so the request carries only what the HTTP client itself adds.
     */
    @POST("sdk-gateway/v1/revokeTokenSdk")
    suspend fun revokeTokenSdk(): Response<Unit>

    @POST("sdk-gateway/v1/sessionId")
    suspend fun sessionId(@Body sessionIdRequestBody: SessionIdRequestBody):
            Response<SessionIdResponseBodyDto>

    @POST
    @AuthRequest
    suspend fun sdkAuth(
        @Url url: String,
        @Body sdkAuthRequestBody: SdkAuthRequestBody
    ): Response<SdkAuthResponseBodyDto>

    @POST("sdk-gateway/v2/payBinding")
    suspend fun payBindingV2(@Body payBindingRequestBody: PayBindingRequestBody): Response<PayBindingResponseBodyDto>

    @POST("sdk-gateway/v2/payOnline")
    suspend fun payOnlineV2(@Body payOnlineRequestBody: PayOnlineRequestBody): Response<Unit>

    /**
     * The path's version segment is filled from endPointVersion, so "v2" gives
     * sdk-gateway/v2/orderSpasiboBonuses, and Retrofit URL-encodes the value.
     */
    @POST("sdk-gateway/{version}/orderSpasiboBonuses")
    suspend fun orderSpasiboBonuses(
        @Body spasiboBonusesRequestBody: SpasiboBonusesRequestBody,
        @Path("version") endPointVersion: String
    ): Response<SpasiboBonusesResponseBodyDto>

    @POST("sdk-gateway/v2/paymentPlanBnpl")
    suspend fun paymentPlanBnpl(@Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody):
            Response<PaymentPlanBnplResponseBodyDto>

    @POST("sdk-gateway/v3/listCards")
    suspend fun listCards(
        @Body listOfCardsRequestBody: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>
}
