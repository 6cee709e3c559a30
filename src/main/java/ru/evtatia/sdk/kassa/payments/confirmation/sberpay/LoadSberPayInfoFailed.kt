/*
 * Failed outcome of loading SberPay details, carrying the error that occurred.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal data class LoadSberPayInfoFailed(
    val throwable: Throwable
) : LoadSberPayInfoState()
