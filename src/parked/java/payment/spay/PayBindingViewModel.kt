/*
 * Binding view model exposing a state flow built from the checkout storage's source, starting at
 * null and living in viewModelScope.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.stateIn

internal class PayBindingViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    bindingDependency: BindingDependency,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: CheckoutState
) : BaseBindingViewModel(metricFacade, sPayDataContract, bindingDependency, sPaySdkReducer) {

    /**
     * The storage must be a CheckoutStateImpl or construction throws.
     */
    val stateFlow = PayStateLoader(
        (sPayStorage as CheckoutStateImpl).source, 5
    ).run {
        c9.v_2(7, H2.v_2(this, 7), this@PayBindingViewModel)
            .stateIn(viewModelScope, c9.f0_2.a(), null)
    }
}
