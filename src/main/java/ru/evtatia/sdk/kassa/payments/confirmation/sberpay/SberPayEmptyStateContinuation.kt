/*
 * Emits the NoState view effect, leaving the SberPay screen without details.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal suspend fun SberPayBusinessLogic.sberPayEmptyState() {
    showEffect(SberPayViewState.NoState)
}
