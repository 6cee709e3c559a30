/*
 * Handles the two buttons shown after BNPL is refused. Leaving closes the checkout as cancelled.
 * Paying switches BNPL off, clears the mode and returns to the parts order screen, from which the
 * user pays again.
 */
package payment.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton

/** BNPL was refused for the order: pay it in full, or leave. */
internal class RetryWithoutBnplViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val flowHandler: PaymentFlowHandler,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {
    /**
     * The `when` covers every enum value, so a new event needs its own branch here.
     */
    fun obtainEvent(event: RetryWithoutBnplViewEvent) = when (event) {
        RetryWithoutBnplViewEvent.Cancel -> flowHandler.close()
        RetryWithoutBnplViewEvent.RetryWithoutBnpl -> flowHandler.retryWithoutBnpl()
    }
}

internal enum class RetryWithoutBnplViewEvent { Cancel, RetryWithoutBnpl }

internal class RetryWithoutBnplBinding(private val root: ConstraintLayout, val leaveButton: SPayMaterialButton, val payButton: SPayMaterialButton) : ViewBinding {
    override fun getRoot() = root
}
