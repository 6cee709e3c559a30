/*
 * Wires a payment slot to a reduce-and-render pipeline, launched in the caller's scope, that is
 * fed by whichever source flow is available, joined with session updates. The function returns its
 * input without waiting for that collection.
 */
package payment.spay

import common.KeyValueItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.PayStrategy

/**
 * Picks the purchase flow or, under the pay-with-bonuses strategy, a bonuses flow,
 * combines it with [sdkSessionFlow] and launches the mapped chain in this scope.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun CoroutineScope.BonusPaymentFlow(
    input: ScreenContentSlot,
    state: PaymentController,
    sdkSessionFlow: Flow<*>,
    dispatcher: CoroutineDispatcher,
): ScreenContentSlot {
    val token = input.token
    val purchaseFlow: Flow<*>? = state.createPurchaseFlow(token, input.purchaseParams)
    // The cast throws ClassCastException if merchantState is not a MerchantDataState.
    val payStrategy = (state.merchantState as MerchantDataState).config.payStrategy.value
    val payWithBonusRequest = input.bonusesRequestBody

    // A bonuses flow is built only when the strategy is PayWithBonuses and a bonuses request body
    // exists; otherwise it stays null.
    val bonusFlow: Flow<*>? =
        if (payStrategy == PayStrategy.PayWithBonuses && payWithBonusRequest != null) {
            val request = BonusesRequest(token, payWithBonusRequest)
            KeyValueItem { withContext(Dispatchers.IO) { state.repository.requestBonuses(request) } }
        } else {
            null
        }

    // A non-null purchase flow wins over the bonus flow; with neither, each session value is
    // paired with null so that reduce still runs.
    val merged: Flow<*> =
        when {
            purchaseFlow != null -> combine(purchaseFlow, sdkSessionFlow) { purchase, session -> purchase to session }
            bonusFlow != null -> combine(bonusFlow, sdkSessionFlow) { bonuses, session -> bonuses to session }
            else -> sdkSessionFlow.transformLatest { session -> emit(null to session) }
        }

    // Reduction runs on dispatcher through flowOn, while render runs in this scope's context
    // because onEach comes after flowOn.
    merged
        .map { result -> state.reduce(result, input, dispatcher) }
        .flowOn(dispatcher)
        .onEach { screenState -> state.render(screenState) }
        .launchIn(this)
    return input
}
