/*
 * Runs the fraud-review OTP screen: injectDependencies takes the view model factory and screen
 * dependencies from SdkInjector, createBinding inflates the layout and binds four views, click
 * listeners and onStart/onStop send events to the view model, and observeViewModel renders uiState
 * into the binding while the screen is started.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import spay.sdk.SdkComponent
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import ru.evtatia.sdk.kassa.payments.R

import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView


internal class FraudReviewOtpFragment :
    BaseBindingFragment<FraudReviewOtpViewModel, FraudReviewOtpBinding>() {

    // region [ABSTRACT && OPEN METHODS]
    override fun getViewModelClass(): Class<FraudReviewOtpViewModel> =
        FraudReviewOtpViewModel::class.java
    // endregion

    // region [OVERRIDE METHODS]
    override fun injectDependencies() {
        // With no holder nothing is assigned, so viewModelFactory and screenDependencies keep
        // whatever values they already had.
        val holder = SdkInjector.holder
        if (holder != null) {
            val component = holder.component as SdkComponent
            viewModelFactory = component.viewModelFactoryProvider.get()
            screenDependencies = component.screenDependenciesProvider.get() as ScreenDependencies
        }
    }

    override fun observeViewModel() {
        val stateHolder = viewModel.uiState
        // The binding acts as the Interactor that renders each uiState emission.
        collectLifecycleState(stateHolder, binding)
    }

    override fun createBinding(): FraudReviewOtpBinding {
        val view: View = layoutInflater.inflate(R.layout.spay_layout_fraud_review_otp, null, false)
        // missingId always holds the id currently being looked up, so the exception at the end
        // names the first view that was not found.
        var missingId = R.id.spay_fro_actv_message
        val messageView = ViewBindings.findChildViewById<View>(view, missingId) as SPayTextView?
        if (messageView != null) {
            missingId = R.id.spay_fro_actv_title
            val titleView = ViewBindings.findChildViewById<View>(view, missingId) as SPayTextView?
            if (titleView != null) {
                // The layout root must be a LinearLayoutCompat, or this cast throws.
                val root = view as LinearLayoutCompat
                missingId = R.id.spay_fro_mb_cancel
                val cancelButton = ViewBindings.findChildViewById<View>(view, missingId) as SPayMaterialButton?
                if (cancelButton != null) {
                    missingId = R.id.spay_fro_mb_confirm
                    val confirmButton = ViewBindings.findChildViewById<View>(view, missingId) as SPayMaterialButton?
                    if (confirmButton != null) {
                        return FraudReviewOtpBinding(root, messageView, titleView, cancelButton, confirmButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Example: a missing confirm button reports the full resource name of spay_fro_mb_confirm.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupClickListeners() {
        (binding ?: throw BindingErrors.notInitialized).apply {
            cancelButton.setOnClickListener {
                viewModel.send(FraudReviewOtpEvent.Cancel)
            }
            confirmButton.setOnClickListener {
                viewModel.send(FraudReviewOtpEvent.Confirm)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent after super, so the view model gets Start on every onStart and Stop on every
        // onStop, not just once.
        viewModel.send(FraudReviewOtpEvent.Start)
    }

    override fun onStop() {
        super.onStop()
        viewModel.send(FraudReviewOtpEvent.Stop)
    }
    // endregion
}
