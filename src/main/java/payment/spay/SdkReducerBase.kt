package payment.spay

/**
 * Base class that keeps a reference to the SDK reducer.
 */
abstract class SdkReducerBase(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : SPayBaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {
    /**
     * The same reducer passed to SPayBaseViewModel, exposed publicly here.
     */
    val sdkReducer: SPaySdkReducer = sPaySdkReducer
}
