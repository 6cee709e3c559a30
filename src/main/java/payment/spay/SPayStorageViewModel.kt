/*
 * Builds a view model whose sdkReducer starts from the data of the storage's current screen.
 */
package payment.spay

class SPayStorageViewModel(
	metricFacade: MetricFacade,
	sPayDataContract: SPayDataContract,
	sPaySdkReducer: SPaySdkReducer,
	sPayStorage: SPayStorage
) : SPayBaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {
	val sdkReducer: FlowState<Any?>

	init {
		val storageState = (sPayStorage as SPayStorageImpl).state
		// Any screen that is not an ActiveScreen stops construction, with the state's text as the
		// message.
		val orderType = storageState.value.screen as? ActiveScreen
			?: throw UnexpectedStateException(storageState.value.toString())
		sdkReducer = FlowState(orderType.data)
	}
}
