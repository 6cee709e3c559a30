/*
 * Turns a loaded SberPay result into an InfoDetails view effect.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal suspend fun SberPayBusinessLogic.sberPayState(
    info: LoadSberPayInfoState,
    ) {
        showEffect(
            (info as LoadSberPayInfoSuccess).run {
                SberPayViewState.InfoDetails(sberPayApikey, merchantLogin, orderId, orderNumber)
            }
        )
}
