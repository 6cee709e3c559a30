/*
 * Builds the screen's tools interactor once, at construction, from the callback of the custom
 * payment mode held in checkout state.
 */
package payment.spay

/**
 * ViewModel экрана методов оплаты.
 */
internal class PaymentMethodsViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: CheckoutState
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * Интерактор для информации о платежных средствах.
     */
    val toolsInteractor: ToolsInteractor

    init {
        val storage = sPayStorage as SPayStorageImpl
        val state = storage.state
        // Only the current value is read, once; any mode other than CustomPaymentMode throws
        // StateMismatchException carrying the state text.
        toolsInteractor = when (val paymentMode = state.value.paymentMode) {
            is CustomPaymentMode -> ToolsInteractor(paymentMode.callback)
            else -> throw StateMismatchException(state.value.toString())
        }
    }
}
