package payment.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** No card can pay the order: the screen says so and leads back to the merchant's checkouts. */
class NoCardViewModel internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    noCardText: String,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {
    val content = MutableStateFlow<CharSequence>(noCardText)
    val events = MutableSharedFlow<Unit>()
}

class NoCardBinding(private val root: ConstraintLayout, val headerView: SPayTextView, val cancelButton: SPayMaterialButton) : ViewBinding {
    override fun getRoot() = root
}
