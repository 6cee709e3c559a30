/*
 * Wraps each gateway call of SdkGatewayApi in one helper, call, which turns the Retrofit Response
 * into a ContentResponse. A success carries the body. An IOException becomes NoInternet. Any other
 * non-2xx answer becomes an ApiError with the HTTP code, plus the errorCode and description read
 * from the JSON error body when it parses.
 */
package payment.spay

import com.google.gson.JsonParser
import java.io.IOException
import retrofit2.Response
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/** The gateway's calls as the use cases make them: each answer, or why it failed, as a ContentResponse. */
internal class SPayDataSource(private val api: SdkGatewayApi) {

    suspend fun sessionId(body: SessionIdRequestBody) = call { api.sessionId(body) }

    suspend fun listCards(body: ListOfCardsRequestBody) = call { api.listCards(body) }

    suspend fun listPaymentAccounts(body: ListOfCardsRequestBody) = call { api.listPaymentAccounts(body) }

    suspend fun paymentPlanBnpl(body: PaymentBnplPlanRequestBody) = call { api.paymentPlanBnpl(body) }

    suspend fun orderSpasiboBonuses(body: SpasiboBonusesRequestBody) = call { api.orderSpasiboBonuses(body, "v1") }

    suspend fun createOtp(body: CreateOtpSdkRequestBody) = call { api.createOtp(body) }

    suspend fun confirmOtp(body: ConfirmOtpRequestBody) = call { api.confirmOtp(body) }

    suspend fun payBinding(body: PayBindingRequestBody) = call { api.payBinding(body) }

    /**
     * This is the one call given a full URL rather than a relative path: ApiConfig.baseUrl() with
     * sdk-gateway/v1/sdkAuth appended.
     */
    suspend fun sdkAuth(body: SdkAuthRequestBody) = call { api.sdkAuth(ApiConfig.baseUrl() + "sdk-gateway/v1/sdkAuth", body) }

    suspend fun createPaymentPlan(body: PaymentBnplPlanRequestBody) = call { api.createPaymentPlan(body) }

    suspend fun payOnline(body: PayOnlineRequestBody) = call { api.payOnlineV2(body) }

    suspend fun revokeTokenSdk() = call { api.revokeTokenSdk() }

    private suspend fun <T> call(request: suspend () -> Response<T>): ContentResponse<T> {
        // Only IOException becomes NoInternet; any other exception thrown by the request passes
        // through to the caller.
        val response = try {
            request()
        } catch (e: IOException) {
            return ContentResponse.Failure(ErrorEntity.NoInternet)
        }
        if (response.isSuccessful) {
            // A successful response with no body becomes Success(Unit), so endpoints that return
            // nothing still report success.
            @Suppress("UNCHECKED_CAST")
            return ContentResponse.Success(response.body() ?: Unit as T)
        }
        // If the error body is absent, is not JSON, or is not an object, runCatching gives null
        // and the ApiError carries only the HTTP code, with null errorCode and description.
        val error = runCatching { JsonParser.parseString(response.errorBody()!!.string()).asJsonObject }.getOrNull()
        return ContentResponse.Failure(
            ErrorEntity.ApiError(
                response.code(),
                error?.get("errorCode")?.asString,
                error?.get("description")?.asString,
            )
        )
    }
}
