/*
 * Turns the checkout's state into what the bottom sheet renders. Storage's screen becomes a fresh
 * fragment with a tag, the handler's `loading` drives the spinner, and `finished` becoming true
 * emits a close effect. Dismissing the sheet ends the checkout as cancelled unless a bank web page
 * is open outside it. The remaining types are the sheet's event and effect names, the
 * shared-element transition and the sheet's binding.
 */
package payment.spay

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.transition.ChangeBounds
import androidx.viewbinding.ViewBinding
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The checkout's sheet: shows the screen that the checkout is at, and closes when the checkout has ended. */
internal class SPayBottomSheetViewModel(
    val features: FeaturesHandler,
    storage: SPayStorageImpl,
    private val flowHandler: PaymentFlowHandler,
) : ViewModel() {

    /**
     * Only a change of screen emits, so updates to the selected card or mode do not rebuild the
     * fragment. A screen equal to the current one emits nothing. A non-`CheckoutScreen` value maps
     * to null.
     */
    val screenState: StateFlow<FlowState<ScreenEntry?>> = storage.state
        .distinctUntilChangedBy { it.screen }
        .map { FlowState((it.screen as? CheckoutScreen)?.let(::entry)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FlowState(null))

    /**
     * `finished` starts true and is set false only by `start`, so collecting before a checkout, or
     * after it ends, yields `Close` at once.
     */
    val sideEffects = flowHandler.finished.filter { it }.map { SPayBottomSheetSideEffect.Close }

    val loadingState = flowHandler.loading

    val closeOnTouchOutside = false

    /** A sheet closed while the checkout goes on outside it (a bank page) leaves the checkout running. */
    fun onEvent(event: BottomSheetEvent) {
        // While a 3-DS or other web page is open, dismissal leaves the checkout running. Otherwise
        // `close` finishes as `Cancel`, which does nothing once the checkout has already finished.
        if (event == BottomSheetEvent.DISMISSED && flowHandler.redirectState.value !is WebPageState) flowHandler.close()
    }

    /**
     * Builds a new fragment on each call. The phone screen gets its reason's ordinal as an
     * argument. The code page gets its URL and the handler as its web callback, and uses the URL
     * as its tag, so auth and review pages get different tags.
     */
    private fun entry(screen: CheckoutScreen): ScreenEntry = when (screen) {
        CheckoutScreen.SdkVersionDeprecated -> ScreenEntry(SdkVersionDeprecatedErrorFragment(), "SdkVersionDeprecated")
        CheckoutScreen.PayInBank -> ScreenEntry(RedirectPayInBankFragment(), "PayInBank")
        is CheckoutScreen.PhoneNumber ->
            ScreenEntry(PhoneNumberFragment().apply { arguments = bundleOf(KEY_SHOW_REASON to screen.reason.ordinal) }, "PhoneNumber")
        is CheckoutScreen.PhoneAuthWeb ->
            ScreenEntry(PhoneAuthWebFragment().apply { redirectUrl = screen.url; webCallback = flowHandler }, screen.url)
        CheckoutScreen.NoCard -> ScreenEntry(NoCardFragment(), "NoCard")
        CheckoutScreen.BnplOrder -> ScreenEntry(BnplOrderFragment(), "BnplOrder")
        CheckoutScreen.PartsOrder -> ScreenEntry(PartsOrderBnplFragment(), "PartsOrder")
        CheckoutScreen.UserProfile -> ScreenEntry(UserProfileFragment(), "UserProfile")
        CheckoutScreen.FraudReviewHint -> ScreenEntry(FraudReviewHintFragment(), "FraudReviewHint")
        CheckoutScreen.FraudReviewOtp -> ScreenEntry(FraudReviewOtpFragment(), "FraudReviewOtp")
        CheckoutScreen.RetryWithoutBnpl -> ScreenEntry(RetryWithoutBnplFragment(), "RetryWithoutBnpl")
    }
}

/** A screen and the tag it is shown under. */
internal class ScreenEntry(val screen: BaseBindingFragment<*, *>, val type: String)

internal enum class BottomSheetEvent { DISMISSED }

internal enum class SPayBottomSheetSideEffect { Close }

enum class SdkScreen { BOTTOM_SHEET }

/** A helper screen: shown at once, without the shared element's delay. */
interface HelperManager {
    fun render(state: HelperState, context: Context)
}

/** Moves the screens' shared element over [duration] ms. */
internal class SharedElementTransition(duration: Long) : ChangeBounds() {
    /**
     * `ChangeBounds` uses this duration in milliseconds.
     */
    init {
        this.duration = duration
    }
}

internal class SPayBottomSheetBinding(private val root: ConstraintLayout, val background: AppCompatImageView) : ViewBinding {
    override fun getRoot() = root
}
