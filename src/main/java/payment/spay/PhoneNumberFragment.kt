/*
 * Shows the phone-number entry screen and wires it to a FormState view model. createBinding
 * inflates the layout and checks every required view, observeViewModel mirrors the model's flows
 * into those views, and initViews feeds phone edits and button clicks back into the model. Phone
 * edits go into phoneState, whose collector clears the error text, so a shown validation message
 * disappears as soon as the user types. initViews reads _binding, so it must run after the binding
 * exists.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.PhoneNumberCompositeView
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PhoneNumberFragment : BaseBindingFragment<FormState, SpayLayoutPhoneNumberBinding>() {

    /**
     * When DiHolder.component is null nothing is assigned, so the factory and data contract keep
     * whatever values they already had.
     */
    override fun injectDependencies() {
        val component = DiHolder.component
        if (component != null) {
            val graph = component.graph
            viewModelFactory = graph.viewModelFactoryProvider.get()
            dataContract = graph.dataContractProvider.get()
        }
    }

    override fun createBinding(): SpayLayoutPhoneNumberBinding {
        // The layout is inflated without a parent. Each lookup below sets missingId first, so the
        // thrown message names the first required view that is absent.
        val view = layoutInflater.inflate(R.layout.spay_layout_phone_number, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.spay_slpn_acb_backward
        val backward = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatButton?
        if (backward != null) {
            missingId = R.id.spay_slpn_acet_phone_number
            val phoneNumber = ViewBindings.findChildViewById<View>(view, missingId) as PhoneNumberCompositeView?
            if (phoneNumber != null) {
                missingId = R.id.spay_slpn_actv_exception
                val exception = ViewBindings.findChildViewById<View>(view, missingId) as SPayTextView?
                if (exception != null) {
                    missingId = R.id.spay_slpn_actv_title
                    // The title view is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(view, missingId) as SPayTextView? != null) {
                        missingId = R.id.spay_slpn_mb_continue
                        val continueButton = ViewBindings.findChildViewById<View>(view, missingId) as SPayMaterialButton?
                        if (continueButton != null) {
                            missingId = R.id.spay_slpn_stv_terms_of_service
                            val termsOfService = ViewBindings.findChildViewById<View>(view, missingId) as SPayTextView?
                            if (termsOfService != null) {
                                return SpayLayoutPhoneNumberBinding(
                                    view as ConstraintLayout,
                                    backward,
                                    phoneNumber,
                                    exception,
                                    continueButton,
                                    termsOfService
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass() = FormState::class.java

    override fun observeViewModel() {
        // Null messages are dropped, so only a new non-null error replaces the text. Clearing is
        // done by the phone collector below.
        val errorMessages = (viewModel as FormState).validationState.filterNotNull()
        // These collectors run for the whole lifecycleScope, and the safe calls drop updates
        // whenever _binding is null.
        lifecycleScope.launch {
            errorMessages.collect { message -> _binding?.spaySlpnActvException?.text = message }
        }

        val model = viewModel as FormState
        val phoneState = model.phoneState
        lifecycleScope.launch {
            phoneState.collect { _binding?.spaySlpnActvException?.text = null }
        }

        val continueState = (viewModel as FormState).continueButtonState
        lifecycleScope.launch {
            continueState.collect { enabled -> _binding?.spaySlpnMbContinue?.isEnabled = enabled }
        }

        val terms = (viewModel as FormState).termsOfService.filterNotNull()
        lifecycleScope.launch {
            terms.collect { text -> _binding?.spaySlpnStvTermsOfService?.text = text }
        }
    }

    override fun initViews() {
        // A missing key yields the -1 default, which takeIf turns into null. A stored number equal
        // to GoBackReason.BACK.ordinal maps back to BACK, and any unknown number also gives null.
        val reason = when (arguments?.getInt(KEY_SHOW_REASON, -1)?.takeIf { it != -1 }) {
            GoBackReason.CLOSE.ordinal -> GoBackReason.CLOSE
            GoBackReason.BACK.ordinal -> GoBackReason.BACK
            else -> null
        }

        // With no reason, goBackReason and the back button's label are left as they were.
        reason?.let {
            (viewModel as FormState).goBackReason = it
        }

        val binding = _binding ?: throw BindingErrors.notInitialized

        with(binding) {
            // Each edit is written straight into phoneState, which triggers the error-clearing
            // collector set up in observeViewModel.
            spaySlpnAcetPhoneNumber.onPhoneChanged = { (viewModel as FormState).phoneState.value = it }
            spaySlpnMbContinue.setOnClickListener {
                (viewModel as FormState).onContinueClick()
            }

            spaySlpnAcbBackward.apply {
                if (reason != null) {
                    val stringRes = when (reason) {
                        GoBackReason.CLOSE -> R.string.spay_label_close
                        GoBackReason.BACK -> R.string.spay_btn_label_back
                    }
                    text = getString(stringRes)
                }
                setOnClickListener {
                    (viewModel as FormState).onBackClick()
                }
            }
        }
    }

}

internal const val KEY_SHOW_REASON = "ARG_REASON"
