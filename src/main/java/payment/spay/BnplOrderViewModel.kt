/*
 * Shows the order's BNPL plan and collects the user's agreement before applying it. The view model
 * reads the plan once, at construction, and exposes it through state flows. These carry the
 * payment steps, their total, the offer with an apply button that starts disabled, and the
 * commission, conditions, errors and details texts. BnplOrderBinding draws those flows and makes
 * the conditions a link, and the handlers pass the user's choice, or a link to open, to the flow
 * handler.
 */
package payment.spay

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The BNPL offer: the plan's payments, the order's total, and the agreement to its conditions before applying. */
class BnplOrderViewModel internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPayStorage: SPayStorage,
    sPaySdkReducer: SPaySdkReducer,
    private val featuresHandler: FeaturesHandler,
    private val bnplInteractor: BnplInteractor,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * The data contract must be a MerchantDataState, or construction throws ClassCastException; a
     * missing plan leaves payments empty.
     */
    private val plan = (sPayDataContract as MerchantDataState).paymentPlanResponse?.data
    private val payments = plan?.graphBnpl?.payments.orEmpty()
    private var agreed = false

    /**
     * Each payment becomes a step flagged when it is the first or the last; with one payment both
     * flags are true.
     */
    val paymentState = MutableStateFlow<State<List<BnplGraphStep>>>(
        State.Data(payments.mapIndexed { i, p -> BnplGraphStep(CellSnapshot(p.date.orEmpty()), p.amount, RUB, i == 0, i == payments.lastIndex) })
    )
    /**
     * The sum of all amounts, e.g. 2500 and 2500 give 5000, kept both formatted and raw; an empty
     * plan gives 0.
     */
    internal val amountState = MutableStateFlow<State<PaymentAmountItem>>(
        State.Data(payments.sumOf { it.amount }.let { PaymentAmountItem(CellSnapshot(formatAmount(it)), it) })
    )
    /**
     * On an empty plan the first amount is null.
     */
    val optionsState = MutableStateFlow<State<BnplButtonData>>(
        State.Data(BnplButtonData(plan?.offerText, payments.firstOrNull()?.amount, isButtonEnable = false))
    )
    val installmentsState = MutableStateFlow<State<Hint>>(State.Data(Resource(R.string.spay_bnpl_no_commission, emptyList<Any>())))
    val conditions = MutableStateFlow<Hint>(Resource(R.string.spay_bnpl_agreement, emptyList<Any>()))
    val errors = MutableStateFlow<List<Hint>>(emptyList())
    val details = MutableStateFlow<List<Hint>>(emptyList())

    fun onAgreementConditionsChecked(checked: Boolean) {
        agreed = checked
        errors.value = emptyList()
        // The cast holds because this flow is only ever set to State.Data; the button's enabled
        // state follows the box.
        optionsState.value = (optionsState.value as State.Data).let { State.Data(it.data.copy(isButtonEnable = checked)) }
    }

    fun onApplyPayInInstallmentsClicked() {
        // Without agreement the error is shown instead of choosing BNPL.
        if (!agreed) errors.value = listOf(Resource(R.string.spay_bnpl_agreement_needed, emptyList<Any>()))
        else bnplInteractor.chooseBnpl(true)
    }

    fun onDeclinePayInInstallmentsClicked() = bnplInteractor.chooseBnpl(false)

    /**
     * StartRedirect calls chooseBnpl(true) directly, without the agreed check that
     * onApplyPayInInstallmentsClicked makes.
     */
    fun setEvent(event: BnplEvent) = when (event) {
        BnplEvent.CloseOrder -> bnplInteractor.chooseBnpl(false)
        BnplEvent.StartRedirect -> bnplInteractor.chooseBnpl(true)
        is BnplEvent.BnplLinkClick -> bnplInteractor.openLink(event.url)
    }

    /**
     * Started is reported as appeared; any other event as disappeared.
     */
    fun dispatch(event: ViewEvent) = metricFacade.sendEvent(
        MetricEvent(if (event == ViewEvent.Started) MetricAction.LC_VIEW_APPEARED else MetricAction.LC_VIEW_DISAPPEARED, 7, 12)
    )

    private companion object {
        const val RUB = "RUB"
    }
}

internal typealias BnplInteractor = PaymentFlowHandler

enum class ViewEvent { Started, Stopped }

sealed class BnplEvent {
    data object CloseOrder : BnplEvent()
    data object StartRedirect : BnplEvent()
    data class BnplLinkClick(val position: Int, val url: String) : BnplEvent()
}

class BnplOrderBinding(
    private val root: NestedScrollView,
    val commission: SPayTextView,
    val applyButton: SPayMaterialButton,
    val declineButton: SPayMaterialButton,
    val agreementConditions: SPayTextView,
    val header: SPayTextView,
    val total: SPayTextView,
    val agreementSwitch: AppCompatCheckBox,
    val paymentCountList: RecyclerView,
) : ViewBinding {
    override fun getRoot() = root

    /**
     * Lays the steps out horizontally with a new adapter on each call; clicks on steps do nothing.
     */
    fun setPaymentData(data: List<BnplGraphStep>) {
        paymentCountList.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        paymentCountList.adapter = BnplGraphSectionAdapter({}, data)
    }

    internal fun setAmountData(data: PaymentAmountItem) = total.show(data.amount)

    fun setOptionsData(data: BnplButtonData) {
        header.text = data.numOfPayments
        // A null isButtonEnable counts as disabled.
        applyButton.isEnabled = data.isButtonEnable == true
        applyButton.visibility = if (data.isButtonVisible) View.VISIBLE else View.GONE
    }

    fun setInstallmentsData(data: Hint) = commission.show(data)

    /** The conditions' text, its words after the colon a link to them. */
    fun setConditionsData(conditions: Hint) {
        val text = conditions.resolveText(root.context)
        agreementConditions.text = SpannableString(text).apply {
            // root must sit inside a BnplOrderFragment's view, or findFragment throws
            // IllegalStateException.
            val owner = FragmentManager.findFragment<BnplOrderFragment>(root)
            // The link starts after the first colon; with no colon, indexOf gives -1 and the whole
            // text becomes the link.
            setSpan(LinkSpan(owner, 0, ApiConfig.baseUrl() + CONDITIONS_PATH, 1), text.indexOf(':') + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without this movement method the span would not react to clicks.
        agreementConditions.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setErrorsData(errors: List<Hint>) {
        // Shows only the first error; the list must not be empty, as first() throws on empty.
        agreementConditions.error = errors.first().resolveText(root.context)
    }

    /**
     * Details go into the same view as the installments text and replace it.
     */
    fun setDetailsData(details: List<Hint>) = commission.show(details.first())

    private companion object {
        const val CONDITIONS_PATH = "sdk-gateway/v1/bnplConditions"
    }
}
