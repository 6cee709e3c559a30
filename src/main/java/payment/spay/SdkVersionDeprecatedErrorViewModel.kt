package payment.spay

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref
import spay.sdk.api.PaymentResult
import spay.sdk.api.SpayError

/** The gateway no longer serves this SDK's version: the merchant's other payment methods take over. */
class SdkVersionDeprecatedErrorViewModel internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val flowHandler: PaymentFlowHandler,
) : SPayBaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {
    fun onToPaymentMethodsClick() = flowHandler.finish(PaymentResult.Error(SpayError.Sbol(PaymentFlowHandler.SDK_VERSION_DEPRECATED)))
}

class SdkVersionDeprecatedErrorBinding(private val root: FrameLayout, val toPaymentMethodsButton: CardView) : ViewBinding {
    override fun getRoot() = root
}

/** A click taken only [THROTTLE_MS] after the last one taken; [lastClick] may be shared between buttons. [mode] names the button. */
internal class ThrottledClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: SdkVersionDeprecatedErrorFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.element < THROTTLE_MS) return
        lastClick.element = now
        fragment.viewModel.onToPaymentMethodsClick()
    }

    private companion object {
        const val THROTTLE_MS = 400L
    }
}
