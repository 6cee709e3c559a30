package fraudmon

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** The base of the anti-fraud review modes (DenyMode): each gives its check result and its mode number. */
abstract class ReviewBase(result: FraudMonCheckResult?, mode: Int) {
    abstract fun checkResult(): FraudMonCheckResult?
}
