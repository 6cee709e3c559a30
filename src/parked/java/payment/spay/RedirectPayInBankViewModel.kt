package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class RedirectPayInBankViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: CheckoutState,
    val dataSource: DataSource
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        state.asStateFlow()
        // The state flow is collected for as long as viewModelScope lives, and every value is
        // dropped.
        viewModelScope.launch {
            state.collect()
        }
    }
}
