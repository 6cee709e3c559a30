/*
 * Loads SberPay details for the confirmation data and shop ID held in params.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal suspend fun SberPayFlowDependencies.loadSberPayInfo(): LoadSberPayInfoState =
    loader.load(params.confirmationData, params.shopId)
