/*
 * Holds one immutable data class per gateway request. Each property name becomes its JSON key, so
 * renaming a property changes what the gateway receives.
 */
package spay.sdk.domain.model.request

/* The gateway's request bodies, as Gson writes them. */

data class SessionIdRequestBody(val merchantLogin: String, val orderId: String)

/**
 * additionalCards goes out as a JSON boolean beside the session, merchant and order.
 */
data class ListOfCardsRequestBody(
    val sessionId: String,
    val merchantLogin: String,
    val additionalCards: Boolean,
    val orderId: String,
)

data class PaymentBnplPlanRequestBody(val sessionId: String, val merchantLogin: String, val orderId: String)

data class SpasiboBonusesRequestBody(val sessionId: String)

data class PayBindingRequestBody(val sessionId: String)

data class PayOnlineRequestBody(val sessionId: String, val paymentId: String, val orderId: String)

/**
 * ids goes out as a nested JSON object keyed by its map keys.
 */
data class PaymentOrderRequestBody(
    val requestId: String,
    val merchantLogin: String,
    val orderId: String,
    val cloudPaReference: String,
    val ids: Map<String, Any?>,
)

data class PaymentTokenRequestBody(val sessionId: String, val paymentId: String, val merchantLogin: String)

/** The code goes to [phoneNumber] when the user signs in by phone, else to the signed-in user's phone. */
data class CreateOtpSdkRequestBody(val sessionId: String, val phoneNumber: String? = null)

data class ConfirmOtpRequestBody(val sessionId: String, val otpHash: String)

data class CreateBindingOtpRequestBody(val sessionId: String)

data class ConfirmBindingOtpRequestBody(val sessionId: String, val otpHash: String)

data class BindingSessionIdRequestBody(val sessionId: String)

data class BindingV3SessionIdRequestBody(val sessionId: String)

/**
 * Under Gson's default enum handling, authMethod is written by its constant name, BANK_APP or WEB.
 */
data class SdkAuthRequestBody(val authCode: String, val authMethod: AuthMethod) {
    enum class AuthMethod { BANK_APP, WEB }
}
