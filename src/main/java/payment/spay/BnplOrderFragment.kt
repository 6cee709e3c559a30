/*
 * Shows the BNPL order confirmation screen. createBinding inflates the layout and checks that
 * every required child exists. initViews and setupClickListeners pass checkbox and button actions
 * to BnplOrderViewModel. observeViewModel collects the view model's streams and pushes each new
 * value into the binding. Every binding access goes through the nullable _binding and throws
 * BindingErrors.notInitialized while it is null. The four state collectors react only to
 * State.Data, and the errors and details collectors ignore empty lists. onStart and onStop
 * dispatch ViewEvent.Started and ViewEvent.Stopped to the view model.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import kotlinx.coroutines.flow.asStateFlow
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** Экран подтверждения заказа BNPL. */
class BnplOrderFragment : BaseBindingFragment<BnplOrderViewModel, BnplOrderBinding>() {

    /**
     * Takes configStore and dataContract from the shared AppComponent. If
     * FlowConstants.componentHolder is null, nothing is assigned and both fields keep their
     * previous values. If the holder's component is not an AppComponent, the cast throws
     * ClassCastException.
     */
    override fun injectDependencies() {
        FlowConstants.componentHolder?.let { componentHolder ->
            val appComponent = componentHolder.component as AppComponent
            configStore = appComponent.configStoreProvider.get()
            dataContract = appComponent.dataContractProvider.get()
        }
    }

    override fun getViewModelClass(): Class<BnplOrderViewModel> = BnplOrderViewModel::class.java

    /**
     * Inflates the layout with no parent, then looks up each required child in a fixed order.
     * viewId is reassigned before each lookup, so it always holds the id of the last lookup tried.
     * For example, if the commission text and apply button are found but the decline button is
     * not, viewId is spay_lob_mb_decline_payment_in_installments and the exception names that
     * resource.
     */
    override fun createBinding(): BnplOrderBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_order_bnpl, null, false)
        var viewId = R.id.spay_commission
        // A view that exists but has another type fails the cast with ClassCastException rather
        // than giving null.
        val commission = ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?
        if (commission != null) {
            viewId = R.id.spay_lob_mb_apply_payment_in_installments
            val applyButton = ViewBindings.findChildViewById<View>(view, viewId) as SPayMaterialButton?
            if (applyButton != null) {
                viewId = R.id.spay_lob_mb_decline_payment_in_installments
                val declineButton = ViewBindings.findChildViewById<View>(view, viewId) as SPayMaterialButton?
                if (declineButton != null) {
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
                                val agreementSwitch = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatCheckBox?
                                if (agreementSwitch != null) {
                                    viewId = R.id.spay_slob_fl_total
                                    // The total frame and the root constraint layout are only
                                    // checked for presence; neither is passed to the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, viewId) as FrameLayout?) != null) {
                                        viewId = R.id.spay_slob_root
                                        if ((ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?) != null) {
                                            viewId = R.id.spay_slob_rv_bnpl_payment_count
                                            val paymentCountList = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
                                            if (paymentCountList != null) {
                                                // The inflated root is cast to NestedScrollView, so
                                                // a layout whose root has another type throws here.
                                                return BnplOrderBinding(
                                                    view as NestedScrollView,
                                                    commission,
                                                    applyButton,
                                                    declineButton,
                                                    agreementConditions,
                                                    header,
                                                    total,
                                                    agreementSwitch,
                                                    paymentCountList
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
        // Reached only when a lookup returned null. viewId still holds that lookup's id, so the
        // message names the first missing view.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every change of the agreement checkbox, checked or unchecked, is sent to the view model with
     * its new value.
     */
    override fun initViews() {
        val binding = _binding ?: throw BindingErrors.notInitialized
        binding.agreementSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAgreementConditionsChecked(isChecked)
        }

        setupClickListeners()
    }

    /**
     * Starts seven collectors in lifecycleScope, and each runs until that scope is cancelled.
     * asStateFlow exposes each mutable state flow read-only, so the fragment can observe but not
     * write it. Each collector reads _binding again on every emission instead of capturing it
     * once, so an emission that arrives while the binding is null throws.
     */
    override fun observeViewModel() {
        val paymentFlow = viewModel.paymentState.asStateFlow()
        lifecycleScope.launch {
            // A StateFlow hands its current value to a new collector first, so payment data
            // already held by the view model is shown straight away.
            paymentFlow.collect { state ->
                if (state is State.Data) {
                    val binding = _binding ?: throw BindingErrors.notInitialized
                    binding.setPaymentData(data = state.data)
                }
            }
        }

        val amountFlow = viewModel.amountState.asStateFlow()
        lifecycleScope.launch {
            amountFlow.collect { state ->
                if (state is State.Data) {
                    val binding = _binding ?: throw BindingErrors.notInitialized
                    binding.setAmountData(data = state.data)
                }
            }
        }

        val optionsFlow = viewModel.optionsState.asStateFlow()
        lifecycleScope.launch {
            optionsFlow.collect { state ->
                if (state is State.Data) {
                    val binding = _binding ?: throw BindingErrors.notInitialized
                    binding.setOptionsData(data = state.data)
                }
            }
        }

        val installmentsFlow = viewModel.installmentsState.asStateFlow()
        lifecycleScope.launch {
            installmentsFlow.collect { state ->
                if (state is State.Data) {
                    val binding = _binding ?: throw BindingErrors.notInitialized
                    binding.setInstallmentsData(data = state.data)
                }
            }
        }

        lifecycleScope.launch {
            // Conditions are applied on every emission, including an empty one, unlike errors and
            // details below.
            viewModel.conditions.collect { conditions ->
                val binding = _binding ?: throw BindingErrors.notInitialized
                binding.setConditionsData(conditions = conditions)
            }
        }

        lifecycleScope.launch {
            viewModel.errors.collect { errors ->
                if (errors.isEmpty()) {
                    return@collect
                }
                val binding = _binding ?: throw BindingErrors.notInitialized
                binding.setErrorsData(errors = errors)
            }
        }

        lifecycleScope.launch {
            viewModel.details.collect { details ->
                if (details.isEmpty()) {
                    return@collect
                }
                val binding = _binding ?: throw BindingErrors.notInitialized
                binding.setDetailsData(details = details)
            }
        }
    }

    /**
     * Each button calls its view model handler without arguments, and the view is not changed
     * here. Both reads of _binding happen back to back, so they see the same binding.
     */
    override fun setupClickListeners() {
        val binding = _binding ?: throw BindingErrors.notInitialized
        binding.applyButton.setOnClickListener {
            viewModel.onApplyPayInInstallmentsClicked()
        }

        val currentBinding = _binding ?: throw BindingErrors.notInitialized
        currentBinding.declineButton.setOnClickListener {
            viewModel.onDeclinePayInInstallmentsClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Dispatched after super.onStart, so the fragment has already reached the started state
        // when the view model gets the event.
        viewModel.dispatch(ViewEvent.Started)
    }

    override fun onStop() {
        super.onStop()
        // Dispatched after super.onStop, so the Stopped event follows the framework's own stop
        // handling.
        viewModel.dispatch(ViewEvent.Stopped)
    }
}
