/*
 * Loads SberPay details with the business logic's own confirmation data and shop ID.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal suspend fun SberPayBusinessLogic.sberPayPayment(): LoadSberPayInfoState =
    loader.load(confirmationData, shopId)
