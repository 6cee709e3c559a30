/*
 * Holds the payment order fields that decide token equality; two tokens are equal only when all
 * five fields match.
 */
package ru.fp.sdk.corext

import java.util.UUID

class SessionToken2(
    val merchantId: String,
    val orderNumber: String,
    val currencyCode: String,
    val payerName: String,
    val testMode: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionToken2) return false
        if (merchantId != other.merchantId) return false
        if (orderNumber != other.orderNumber) return false
        if (currencyCode != other.currencyCode) return false
        if (payerName != other.payerName) return false
        if (testMode != other.testMode) return false
        return true
    }

    /**
     * Folds in each field with a multiply by 31, then adds 1 for test mode, so tokens that are
     * equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = merchantId.hashCode() * 31
        result = (result + orderNumber.hashCode()) * 31
        result = (result + currencyCode.hashCode()) * 31
        result = (result + payerName.hashCode()) * 31
        return result + if (testMode) 1 else 0
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
