/*
 * View model for the redirect-to-bank screen. It keeps the last dispatched event in state and
 * exposes the merchant session id as uiState for the fragment. It routes events to the payment
 * flow handler: a failed BankOpenResult reports the bank app as unavailable and SECONDARY_CLICK
 * closes the flow. The binding class at the end holds the screen's views.
 */
package payment.spay

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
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
    val dataSource: DataSource,
    private val flowHandler: PaymentFlowHandler,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer), ItemSource {

    /**
     * Holds the last event passed to dispatch, and stays null until the first one.
     */
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        state.asStateFlow()
        viewModelScope.launch {
            state.collect()
        }
    }

    /** The session that the bank app signs the user in for. */
    val uiState = MutableStateFlow((sPayDataContract as MerchantDataState).getSessionId())

    /**
     * The context is not used; the flow handler looks the bank app up on its own.
     */
    override fun findBankApp(context: Context) = flowHandler.findBankApp()

    /**
     * The event is stored before it is handled, so state also records events no branch acts on,
     * such as a successful BankOpenResult.
     */
    override fun dispatch(event: Any) {
        state.value = event
        when (event) {
            is BankOpenResult -> if (!event.success) flowHandler.onBankAppUnavailable()
            RedirectEvent.SECONDARY_CLICK -> flowHandler.close()
        }
    }
}

/** The bank app's redirect screen, as its click listener reaches it. */
internal interface ItemSource {
    fun findBankApp(context: Context): AppUri?
    fun dispatch(event: Any)
}

internal data class BankOpenResult(val success: Boolean)

internal enum class RedirectEvent { SECONDARY_CLICK }

internal typealias DataSource = SPayDataSource

internal class RedirectPayInBankBinding(
    private val rootView: ConstraintLayout,
    val localSessionIdTextView: SPayTextView,
    val titleTextView: SPayTextView,
    val continueButton: SPayMaterialButton,
    val closeButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView
}
