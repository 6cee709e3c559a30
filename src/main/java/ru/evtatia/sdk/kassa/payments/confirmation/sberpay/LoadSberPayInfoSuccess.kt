/*
 * Successful outcome of loading SberPay details: SDK key, merchant login and order identifiers.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal data class LoadSberPayInfoSuccess(
    val sberPayApikey: String,
    val merchantLogin: String,
    val orderId: String,
    val orderNumber: String,
) : LoadSberPayInfoState()
