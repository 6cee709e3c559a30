package spay.sdk.domain.model.response.paymentToken.errorResponse

/** The anti-fraud check's result in a payment token's error answer (DenyMode). */
class FraudMonCheckResult
