/*
 * Backs the sign-in-by-phone screen and the gateway's code page. `FormState` enables Continue only
 * for a full number and sends it with a country prefix to the flow handler. It shows null or the
 * handler's reason as the error text, while the handler itself moves the sheet to the code page on
 * success. Back is delegated with `goBackReason`. `PhoneAuthViewModel` only reports the page's
 * appearance and disappearance as metric events. The bindings hand their views to the fragments.
 */
package payment.spay

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import android.webkit.WebView
import android.widget.ProgressBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.view.PhoneNumberCompositeView
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** Sign-in by phone: a complete number is sent to the gateway, which sends the code or says why it can't. */
internal class FormState(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val flowHandler: PaymentFlowHandler,
    terms: CharSequence,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * `CLOSE` makes Back cancel the checkout; `BACK` returns to the bank-app screen.
     */
    var goBackReason = GoBackReason.CLOSE
    val phoneState = MutableStateFlow("")
    val validationState = MutableStateFlow<String?>(null)
    /**
     * Compares string length, so exactly ten characters, for example "9001234567", enables the
     * button, and 9 or 11 disable it. Eager sharing starts at false.
     */
    val continueButtonState = phoneState.map { it.length == PHONE_DIGITS }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val termsOfService = MutableStateFlow<CharSequence?>(terms)

    fun onContinueClick() {
        // For example "9001234567" is sent as "+79001234567". Each click launches its own call,
        // and whichever finishes last sets the error text.
        viewModelScope.launch { validationState.value = flowHandler.signInByPhone(PHONE_PREFIX + phoneState.value) }
    }

    fun onBackClick() = flowHandler.back(goBackReason)

    private companion object {
        const val PHONE_DIGITS = 10
        const val PHONE_PREFIX = "+7"
    }
}

internal class SpayLayoutPhoneNumberBinding(
    private val root: ConstraintLayout,
    val spaySlpnAcbBackward: AppCompatButton,
    val spaySlpnAcetPhoneNumber: PhoneNumberCompositeView,
    val spaySlpnActvException: SPayTextView,
    val spaySlpnMbContinue: SPayMaterialButton,
    val spaySlpnStvTermsOfService: SPayTextView,
) : ViewBinding {
    override fun getRoot() = root
}

/** The gateway's page that takes the code sent by SMS; its end comes back as a redirect. */
class PhoneAuthViewModel internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {
    val state = MutableStateFlow<State<Nothing>?>(null)

    /**
     * Only `FlowConstants.startedEvent` counts as appearing; every other lifecycle event is
     * reported as disappearing.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) = metricFacade.sendEvent(
        MetricEvent(if (event == FlowConstants.startedEvent) MetricAction.LC_VIEW_APPEARED else MetricAction.LC_VIEW_DISAPPEARED, 9, 12)
    )
}

class PhoneAuthBinding(
    private val root: ConstraintLayout,
    val loading: ProgressBar,
    val mockText: SPayTextView,
    val closeButton: SPayMaterialButton,
    val webPage: WebView,
) : ViewBinding {
    override fun getRoot() = root
}
