package payment.spay

class SPayStorageViewModel(
	metricFacade: MetricFacade,
	sPayDataContract: SPayDataContract,
	val sPaySdkReducer: SPaySdkReducer,
	sPayStorage: SPayStorage
) : BaseSdkViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {
	val sdkReducer: FlowState

	/**
	 * Construction fails with UnexpectedStateException, carrying the state text, unless the
	 * storage screen is ActiveScreen.
	 */
	init {
		val storageState = (sPayStorage as SPayStorageImpl).state
		val orderType = storageState.value.screen as? ActiveScreen
			?: throw UnexpectedStateException(storageState.value.toString())
		sdkReducer = FlowState(orderType.data)
	}
}
