package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** A gateway call's outcome as the SDK's use cases read it. */
sealed class ContentResponse<out T> {
    data class Success<out T>(val data: T) : ContentResponse<T>()
    data class Failure(val error: ErrorEntity) : ContentResponse<Nothing>()
}

/** Why a gateway call failed: no connection, or the gateway's refusal with its code and text. */
sealed class ErrorEntity {
    data object NoInternet : ErrorEntity()
    data class ApiError(val httpCode: Int, val errorCode: String?, val description: String?) : ErrorEntity()
}

data class SessionIdResponseBody(val sessionId: String)

data class PaymentPlanBnplResponseBody(val offerText: String?, val graphBnpl: GraphBnpl?) {
    data class GraphBnpl(val payments: List<Payment>?)
    data class Payment(val date: String?, val amount: Long)
}

/** The plan of a payment in parts, as the gateway's createPaymentPlan answers it. */
data class PartsPaymentPlanBnplResponseBody(val offerText: String?, val payments: List<PaymentPlanBnplResponseBody.Payment>?)

fun mapToPaymentPlanBnplResponseBody(pp: PartsPaymentPlanBnplResponseBody) =
    PaymentPlanBnplResponseBody(pp.offerText, PaymentPlanBnplResponseBody.GraphBnpl(pp.payments))

data class OrderScreenDataResponse(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
    val paymentPlanBnplResponseBody: PaymentPlanBnplResponseBody?,
    val spasiboBonusesResponseBody: SpasiboBonusesResponseBody?,
    val moreThanOneCard: Boolean = false,
)

data class SpasiboBonusesResponseBody(val balance: Long)

/** The signed-in user, as the gateway answers the sign-in. */
data class SdkAuthResponseBody(val authCode: String?, val userName: String? = null, val phone: String? = null)

data class PaymentOrderResponseBody(val orderId: String?)

data class PaymentTokenResponseBody(val paymentToken: String?)

data class OtpResponseBody(val mobilePhone: String?, val otpLength: Int?)

data class PayBindingResponseBody(val status: String?)

data class BindingSessionResponseBody(val sessionId: String?)
