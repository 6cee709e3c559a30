package spay.sdk.api

/** How the merchant's checkout ended. */
sealed class PaymentResult {
    data object Success : PaymentResult()
    data object Cancel : PaymentResult()
    data class Error(val error: SpayError) : PaymentResult()
}

/** Why the checkout failed: the gateway's refusal by its code, a failed payment, or the SDK's own fault. */
sealed class SpayError {
    data class Sbol(val name: String?) : SpayError()
    data class Failed(val message: String?) : SpayError()
    data object InternalError : SpayError()
}
