/*
 * Input pair for the SberPay flow: confirmation data plus the shop ID.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal data class SberPayAssistedParams(
    val confirmationData: String,
    val shopId: String,
)
