/*
 * Drives the pay-in-parts order screen. createBinding inflates the layout, checks its children and
 * binds two included card blocks. setupClickListeners sends button and checkbox actions to
 * PartsOrderViewModel. observeViewModel maps the loading, payment, BNPL, installment, agreement,
 * hint and event streams onto the binding and onto the SDK result notifications. The BNPL,
 * installment and agreement sections are turned on for State.Data and off for State.Disabled;
 * other states leave them as they are. Events either notify success, failure, a settings change or
 * cancellation, or report an error and close the screen. AddCard, ErrorFromVerificationApi and
 * ChoosePaymentMethod do nothing here.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import kotlinx.coroutines.flow.asStateFlow
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import spay.sdk.api.SpayError
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Экран оплаты заказа частями.
 */
class PartsOrderBnplFragment : BaseBindingFragment<PartsOrderViewModel, PartsOrderBnplBinding>() {

    /**
     * If FlowConstants.componentHolder is null, neither field is assigned. A component of a type
     * other than AppComponent fails the cast.
     */
    override fun injectDependencies() {
        FlowConstants.componentHolder?.let { componentHolder ->
            val appComponent = componentHolder.component as AppComponent
            configStore = appComponent.configStoreProvider.get()
            dataContract = appComponent.dataContractProvider.get()
        }
    }

    override fun getViewModelClass(): Class<PartsOrderViewModel> = PartsOrderViewModel::class.java

    /**
     * Looks up each required view in a fixed order, reassigning viewId before each lookup so the
     * final exception names the first missing view. The included compound wallet and selected card
     * blocks are handed to WalletCardBinding as soon as they are found. The no-card error block is
     * checked with its own id variable, so a missing child inside it is reported by that child's
     * id, not by the block's.
     */
    override fun createBinding(): PartsOrderBnplBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_parts_order_bnpl, null, false)
        var viewId = R.id.spay_cancel_btn
        val cancelButton = ViewBindings.findChildViewById<View>(view, viewId) as SPayMaterialButton?
        if (cancelButton != null) {
            viewId = R.id.spay_card_selection_button
            val cardSelectionButton = ViewBindings.findChildViewById<View>(view, viewId) as CardView?
            if (cardSelectionButton != null) {
                viewId = R.id.spay_commission
                val commission = ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?
                if (commission != null) {
                    viewId = R.id.spay_pay_parts_btn
                    val payPartsButton = ViewBindings.findChildViewById<View>(view, viewId) as SPayMaterialButton?
                    if (payPartsButton != null) {
                        viewId = R.id.spay_payments_list
                        val paymentsList = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
                        if (paymentsList != null) {
                            viewId = R.id.spay_slo_include_compound_wallet
                            val compoundWalletView = ViewBindings.findChildViewById<View>(view, viewId)
                            if (compoundWalletView != null) {
                                // The compound wallet subtree is bound before the selected card is
                                // looked up, so any failure while binding it happens before the
                                // later views are checked.
                                val compoundWallet = WalletCardBinding.bindCompoundWallet(compoundWalletView)
                                viewId = R.id.spay_slo_include_selected_card
                                val selectedCardView = ViewBindings.findChildViewById<View>(view, viewId)
                                if (selectedCardView != null) {
                                    val selectedCard = WalletCardBinding.bindSelectedCard(selectedCardView)
                                    viewId = R.id.spay_slo_inlude_no_card_error
                                    val noCardErrorView = ViewBindings.findChildViewById<View>(view, viewId)
                                    if (noCardErrorView != null) {
                                        // Дочерние элементы блока ошибки проверяются внутри самого блока.
                                        var errorViewId = R.id.spay_silnc_iv_alert_image
                                        // Checks the alert image, then the choose-another-way
                                        // text, then the no-card text, and stops at the first one
                                        // missing. For example, if the image exists but
                                        // spay_silnc_tv_choose_another_way does not, the third
                                        // check is skipped and errorViewId names that second view.
                                        var errorViewMissing =
                                            (ViewBindings.findChildViewById<View>(noCardErrorView, errorViewId) as AppCompatImageView?) == null
                                        if (!errorViewMissing) {
                                            errorViewId = R.id.spay_silnc_tv_choose_another_way
                                            errorViewMissing =
                                                (ViewBindings.findChildViewById<View>(noCardErrorView, errorViewId) as SPayTextView?) == null
                                        }
                                        if (!errorViewMissing) {
                                            errorViewId = R.id.spay_silnc_tv_no_card_text
                                            errorViewMissing =
                                                (ViewBindings.findChildViewById<View>(noCardErrorView, errorViewId) as SPayTextView?) == null
                                        }
                                        if (errorViewMissing) {
                                            // The name comes from the error block's own resources
                                            // and is thrown before any later main-layout lookup
                                            // runs.
                                            val resourceName = noCardErrorView.resources.getResourceName(errorViewId)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                        // The cast throws ClassCastException if the root of the
                                        // included error block is not a ConstraintLayout.
                                        val noCardErrorLayout = noCardErrorView as ConstraintLayout
                                        viewId = R.id.spay_slob_actv_agreement_conditions
                                        val agreementConditions = ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?
                                        if (agreementConditions != null) {
                                            viewId = R.id.spay_slob_actv_header
                                            val header = ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?
                                            if (header != null) {
                                                viewId = R.id.spay_slob_actv_total
                                                val total = ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?
                                                if (total != null) {
                                                    viewId = R.id.spay_slob_chck_agreement_conditions
                                                    val agreementCheckBox =
                                                        ViewBindings.findChildViewById<View>(view, viewId) as AppCompatCheckBox?
                                                    if (agreementCheckBox != null) {
                                                        viewId = R.id.spay_slob_fl_total
                                                        // The total frame and the root layout are only
                                                        // checked for presence; neither is passed to the
                                                        // binding.
                                                        if ((ViewBindings.findChildViewById<View>(view, viewId) as FrameLayout?) != null) {
                                                            viewId = R.id.spay_slob_root
                                                            if ((ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?) != null) {
                                                                // The inflated root must be a NestedScrollView, or
                                                                // the cast throws.
                                                                return PartsOrderBnplBinding(
                                                                    view as NestedScrollView,
                                                                    cancelButton,
                                                                    cardSelectionButton,
                                                                    commission,
                                                                    payPartsButton,
                                                                    paymentsList,
                                                                    compoundWallet,
                                                                    selectedCard,
                                                                    agreementConditions,
                                                                    header,
                                                                    total,
                                                                    agreementCheckBox
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a main-layout lookup returned null; viewId still holds the id of that
        // lookup.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        setupClickListeners()
    }

    /**
     * Throws at once if _binding is null when called. The loading, payment info and agreement
     * collectors use the binding captured here. The BNPL, installment and hints collectors read
     * _binding again on each emission. So the first three keep writing to the binding that existed
     * when observation began.
     */
    override fun observeViewModel() {
        val binding = _binding ?: throw BindingErrors.notInitialized

        val orderLoadingFlow = viewModel.orderLoading.asStateFlow()
        lifecycleScope.launch {
            orderLoadingFlow.collect { state ->
                binding.toggleLoading(state.isLoading)
            }
        }

        val paymentInfoFlow = viewModel.paymentInfo.asStateFlow()
        lifecycleScope.launch {
            paymentInfoFlow.collect { state ->
                if (state is State.Data) {
                    binding.setPaymentInfo(info = state.data)
                }
            }
        }

        val bnplStateFlow = viewModel.bnplState.asStateFlow()
        lifecycleScope.launch {
            // State.Data shows the BNPL section, fills it and returns, so the Disabled check is
            // skipped. State.Disabled hides the section. Any other state leaves it unchanged.
            bnplStateFlow.collect { state ->
                val currentBinding = _binding ?: throw BindingErrors.notInitialized
                if (state is State.Data) {
                    currentBinding.setState(isToggleBnpl = true)
                    currentBinding.setBnplData(data = state.data)
                    return@collect
                }
                (state as? State.Disabled)?.let {
                    currentBinding.setState(isToggleBnpl = false)
                }
            }
        }

        val installmentStateFlow = viewModel.installmentState.asStateFlow()
        lifecycleScope.launch {
            // Follows the same rules as the BNPL collector, but toggles the installment section
            // through the isToggleInstallment argument.
            installmentStateFlow.collect { state ->
                val currentBinding = _binding ?: throw BindingErrors.notInitialized
                if (state is State.Data) {
                    currentBinding.setState(isToggleInstallment = true)
                    currentBinding.setInstallmentData(data = state.data)
                    return@collect
                }
                (state as? State.Disabled)?.let {
                    currentBinding.setState(isToggleInstallment = false)
                }
            }
        }

        val agreementStateFlow = viewModel.agreementState.asStateFlow()
        lifecycleScope.launch {
            // Uses setAgreementState instead of setState; Data shows and fills the agreement
            // block, and Disabled hides it.
            agreementStateFlow.collect { state ->
                if (state is State.Data) {
                    binding.setAgreementState(isToggleAgreement = true)
                    binding.setAgreementData(data = state.data)
                    return@collect
                }
                (state as? State.Disabled)?.let {
                    binding.setAgreementState(isToggleAgreement = false)
                }
            }
        }

        lifecycleScope.launch {
            // Hints are applied on every emission, an empty list included.
            viewModel.hints.collect { hints ->
                val currentBinding = _binding ?: throw BindingErrors.notInitialized
                currentBinding.setHintsData(hints = hints)
            }
        }

        lifecycleScope.launch {
            // Events are handled one at a time in order. Branches with empty bodies receive the
            // event and do nothing further here.
            viewModel.events.collect { event ->
                when (event) {
                    is PartsOrderViewModel.Event.AddCard -> {
                    }
                    is PartsOrderViewModel.Event.PaySuccessful -> {
                        notifyApiSuccessPayment()
                    }
                    is PartsOrderViewModel.Event.PayFailed -> {
                        notifyApiFailedPayment(event.message)
                    }
                    is PartsOrderViewModel.Event.ErrorFromVerificationApi -> {}
                    is PartsOrderViewModel.Event.SettingsChanged -> { notifyApiSettingsChanged() }
                    is PartsOrderViewModel.Event.Error -> {
                        // The error is reported as SpayError.Sbol carrying the event's error name,
                        // and the screen is closed only after that notification.
                        notifyApiError(
                            SpayError.Sbol(name = event.errorName)
                        )
                        closeScreen()
                    }

                    is PartsOrderViewModel.Event.ChoosePaymentMethod -> {

                    }

                    is PartsOrderViewModel.Event.InternalError -> {
                        // Internal errors are reported without any detail from the event, then the
                        // screen is closed.
                        notifyApiError(SpayError.InternalError)
                        closeScreen()
                    }

                    is PartsOrderViewModel.Event.Close -> {
                        // Close only calls notifyCancel; closeScreen is not called in this branch.
                        notifyCancel()
                    }
                }
            }
        }
    }

    /**
     * Runs with the binding as receiver, so it throws if _binding is still null.
     */
    override fun setupClickListeners() = with(_binding ?: throw BindingErrors.notInitialized) {
        payPartsButton.setOnClickListener {
            viewModel.onPartsPaymentPressed()
        }

        cancelButton.setOnClickListener {
            viewModel.onCancel()
        }

        cardSelectionButton.setOnClickListener {
            viewModel.onGoToChoosePaymentMethod()
        }

        // Any change of the checkbox, in either direction, calls onNeedToAgreementTermsOfSale.
        // Both listener parameters are ignored, so the new checked value is not passed on.
        agreementCheckBox.setOnCheckedChangeListener { _, _ ->
            viewModel.onNeedToAgreementTermsOfSale()
        }
    }
}
