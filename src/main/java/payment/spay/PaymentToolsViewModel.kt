/*
 * Exposes the payment tools screen's state and turns user events into metrics and reducer actions.
 * The checkout state flow is narrowed to balance payment modes to feed balanceFlow, which in turn
 * drives toolsFlow as a wallet tool carrying the balance's enabled flag. Both flows are started
 * eagerly in viewModelScope, so they stay active for the view model's lifetime. Construction
 * requires the current mode to be a balance mode.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PaymentToolsViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: CheckoutState
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * Flow для отображения данных о списке средств оплаты.
     */
    val cardsFlow = (sPayDataContract as MerchantDataState).sessionIdState.asStateFlow()

    /**
     * Flow для отображения данных баланса.
     */
    val balanceFlow: StateFlow<BalancePaymentMode?>

    /**
     * Flow для отображения данных о способе оплаты.
     */
    val toolsFlow: StateFlow<PaymentTool>

    init {
        val storage = sPayStorage as SPayStorageImpl
        val state = storage.state
        // Подготовка потока баланса.
        balanceFlow = state
            .map { it.paymentMode }
            .filterIsInstance<BalancePaymentMode>()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Подготовка потока способа оплаты.
        toolsFlow = balanceFlow
            .filterNotNull()
            .map { value -> PaymentTool.Wallet(value.enabled) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PaymentTool.Initial)
        // The check runs after the flows are built; a state holding, for example, a
        // CustomPaymentMode aborts construction here with StateMismatchException.
        val paymentMode = state.value.paymentMode
        if (paymentMode !is BalancePaymentMode) {
            throw StateMismatchException(state.value.toString())
        }
    }

    /**
     * Обработчик событий пользователя.
     */
    fun onUserAction(event: SPayEvent) {
        // Back and PayOtherWay each send a metric and then dispatch an action to the reducer,
        // while the two binding error events only send metrics.
        when (event) {
            DefaultBlock.Back -> {
                metricFacade.sendEvent(MetricEvent(MetricAction.TOUCH_BACK, 20, 2))
                sPaySdkReducer.dispatch(BackAction)
            }
            DefaultBlock.PayOtherWay -> {
                metricFacade.sendEvent(MetricEvent(MetricAction.TOUCH_PAY_OTHER_WAY, 20, 2))
                // Passes true only when a balance mode has been captured and is enabled; a null
                // balanceFlow value, such as its initial one, yields false.
                sPaySdkReducer.dispatch(PayOtherWayResult(balanceFlow.value?.enabled == true))
            }
            DefaultBlock.BindingErrorAppeared ->
                metricFacade.sendEvent(MetricEvent(MetricAction.LC_PAY_BINDING_ERROR_VIEW_APPEARED, 20, 12))
            DefaultBlock.BindingErrorDisappeared ->
                metricFacade.sendEvent(MetricEvent(MetricAction.LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED, 20, 12))
        }
    }
}
