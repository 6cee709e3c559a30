/*
 * ReviewBase variant that passes its FraudMonCheckResult and the constant 6 to the superclass, and
 * returns that same result from checkResult. Equality and hashCode depend only on the result, so
 * two DenyMode instances with equal results are equal. A null result hashes to 0.
 */
package payment.spay

import fraudmon.ReviewBase
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal class DenyMode(
    val fraudMonCheckResult: FraudMonCheckResult?
) : ReviewBase(
    fraudMonCheckResult,
    6
) {

    override fun checkResult(): FraudMonCheckResult? = fraudMonCheckResult

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DenyMode) {
            return false
        }
        if (fraudMonCheckResult != other.fraudMonCheckResult) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return fraudMonCheckResult?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DenyMode(fraudMonCheckResultParams=" + fraudMonCheckResult + ")"
    }
}
