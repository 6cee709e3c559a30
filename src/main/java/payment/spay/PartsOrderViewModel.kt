/*
 * Runs the order screen that pays with the chosen card, in full or, when BNPL was chosen before,
 * by the plan's parts. The BNPL choice is fixed at construction and decides whether the plan,
 * commission and agreement flows hold data or stay Disabled. Collectors started in init mirror the
 * handler's loading flag and rebuild the payment info on each storage change. Pressing pay maps
 * the handler's result to a one-off Event. PartsOrderBnplBinding draws these flows onto the sheet.
 */
package payment.spay

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import spay.sdk.api.PaymentResult
import spay.sdk.api.SpayError
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The order: the chosen card and the amount, paid in full or (when BNPL was chosen) in parts. */
class PartsOrderViewModel internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    storage: SPayStorageImpl,
    private val flowHandler: PaymentFlowHandler,
    hintsProvider: PaymentHintsProvider,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * The data contract must be a MerchantDataState, or construction throws ClassCastException.
     */
    private val dataContract = sPayDataContract as MerchantDataState
    /**
     * Read once; a later change of isBnplChosen does not reach this view model.
     */
    private val bnpl = flowHandler.isBnplChosen
    private var agreed = false

    val orderLoading = MutableStateFlow(OrderLoading(false))
    internal val paymentInfo = MutableStateFlow<State<OrderPaymentInfo>>(State.Disabled)
    /**
     * Data only when BNPL was chosen and the plan has a payments list, which may be empty;
     * otherwise Disabled.
     */
    val bnplState = MutableStateFlow<State<List<PaymentPlanBnplResponseBody.Payment>>>(
        dataContract.paymentPlanResponse?.data?.graphBnpl?.payments?.takeIf { bnpl }?.let { State.Data(it) } ?: State.Disabled
    )
    val installmentState = MutableStateFlow<State<Hint>>(if (bnpl) State.Data(Resource(R.string.spay_bnpl_no_commission, emptyList<Any>())) else State.Disabled)
    val agreementState = MutableStateFlow<State<Hint>>(if (bnpl) State.Data(Resource(R.string.spay_bnpl_agreement, emptyList<Any>())) else State.Disabled)
    val hints = MutableStateFlow(hintsProvider.getHints())
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    init {
        // Any value but true, including null, counts as not loading.
        viewModelScope.launch { flowHandler.loading.collect { orderLoading.value = OrderLoading(it == true) } }
        viewModelScope.launch {
            // The storage value itself is not used: each emission rereads card, amount and
            // merchant name, and a missing amount becomes 0.
            storage.state.collect {
                val amount = dataContract.cardsResponse?.data?.orderInfo?.orderAmount?.amount ?: 0L
                paymentInfo.value = State.Data(OrderPaymentInfo(flowHandler.selectedCard, amount, dataContract.merchantInfoFlow.value?.merchantName))
            }
        }
    }

    fun onPartsPaymentPressed() {
        // In BNPL mode nothing happens until the agreement is on; a full payment ignores the
        // agreement.
        if (bnpl && !agreed) return
        viewModelScope.launch {
            events.emit(
                when (val result = flowHandler.pay() ?: return@launch) {
                    PaymentResult.Success -> Event.PaySuccessful
                    is PaymentResult.Error -> when (val error = result.error) {
                        is SpayError.Failed -> Event.PayFailed(error.message)
                        is SpayError.Sbol -> Event.Error(error.name)
                        SpayError.InternalError -> Event.InternalError
                    }
                    PaymentResult.Cancel -> Event.Close
                }
            )
        }
    }

    fun onCancel() {
        // With one buffer slot this does not suspend; with no collector the event is dropped.
        events.tryEmit(Event.Close)
    }

    fun onGoToChoosePaymentMethod() = flowHandler.selectNextCard()

    fun onNeedToAgreementTermsOfSale() {
        // It toggles rather than sets, so it must get exactly one call per checkbox change or it
        // falls out of step with the box.
        agreed = !agreed
    }

    fun setEvent(event: PartsOrderEvents) = when (event) {
        is PartsOrderEvents.PartsLinkClick -> flowHandler.openLink(event.url)
    }

    sealed class Event {
        data object AddCard : Event()
        data object PaySuccessful : Event()
        data class PayFailed(val message: String?) : Event()
        data object ErrorFromVerificationApi : Event()
        data object SettingsChanged : Event()
        data class Error(val errorName: String?) : Event()
        data object ChoosePaymentMethod : Event()
        data object InternalError : Event()
        data object Close : Event()
    }
}

data class OrderLoading(val isLoading: Boolean)

internal data class OrderPaymentInfo(val card: Tool?, val amount: Long, val merchantName: String?)

sealed class PartsOrderEvents {
    data class PartsLinkClick(val position: Int, val url: String) : PartsOrderEvents()
}

/** A card, or the wallet's summary, in one line of text. */
class WalletCardBinding(private val root: SPayTextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Both factories require an SPayTextView; any other view throws ClassCastException.
         */
        fun bindCompoundWallet(view: View) = WalletCardBinding(view as SPayTextView)
        fun bindSelectedCard(view: View) = WalletCardBinding(view as SPayTextView)
    }
}

class PartsOrderBnplBinding(
    private val root: NestedScrollView,
    val cancelButton: SPayMaterialButton,
    val cardSelectionButton: CardView,
    val commission: SPayTextView,
    val payPartsButton: SPayMaterialButton,
    val paymentsList: RecyclerView,
    val compoundWallet: WalletCardBinding,
    val selectedCard: WalletCardBinding,
    val agreementConditions: SPayTextView,
    val header: SPayTextView,
    val total: SPayTextView,
    val agreementCheckBox: AppCompatCheckBox,
) : ViewBinding {
    override fun getRoot() = root

    fun toggleLoading(isLoading: Boolean) {
        // The pay button stays disabled while the handler reports loading.
        payPartsButton.isEnabled = !isLoading
    }

    internal fun setPaymentInfo(info: OrderPaymentInfo) {
        // Product name and number joined by a space, with null parts skipped: "Card" and "1234"
        // give "Card 1234"; no card gives null text.
        selectedCard.root.text = info.card?.let { listOfNotNull(it.productName, it.cardNumber).joinToString(" ") }
        total.text = formatAmount(info.amount)
        header.text = info.merchantName
    }

    /**
     * A null argument leaves that view's visibility as it is.
     */
    fun setState(isToggleBnpl: Boolean? = null, isToggleInstallment: Boolean? = null) {
        isToggleBnpl?.let { paymentsList.isVisible = it }
        isToggleInstallment?.let { commission.isVisible = it }
    }

    fun setBnplData(data: List<PaymentPlanBnplResponseBody.Payment>) {
        paymentsList.layoutManager = LinearLayoutManager(root.context)
        // Each payment becomes a text row "date — amount"; every row gets id 0, and dismissing a
        // row does nothing.
        paymentsList.adapter = HintHelperAdapter(data.map { HintItem(0, CellSnapshot(it.date.orEmpty() + " \u2014 " + formatAmount(it.amount))) }) {}
    }

    fun setInstallmentData(data: Hint) = commission.show(data)

    fun setAgreementState(isToggleAgreement: Boolean) {
        agreementConditions.isVisible = isToggleAgreement
        agreementCheckBox.isVisible = isToggleAgreement
    }

    fun setAgreementData(data: Hint) = agreementConditions.show(data)

    fun setHintsData(hints: List<HintItem>) {
        compoundWallet.root.isVisible = hints.isNotEmpty()
        // Shows only the first hint; the view is hidden when there are none.
        compoundWallet.root.show(hints.firstOrNull()?.hint)
    }
}
