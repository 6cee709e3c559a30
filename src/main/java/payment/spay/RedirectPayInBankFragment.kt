/*
 * Shows the redirect-to-bank screen. It inflates the layout into a binding and takes the config
 * store and data contract from the shared component. While the screen is started, it mirrors the
 * view model's session id into a text view. It hands the continue and close clicks to
 * RedirectPaymentClickListener, which tells them apart by codes 0 and 1.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class RedirectPayInBankFragment : SPayBaseFragment<RedirectPayInBankViewModel, RedirectPayInBankBinding>() {

    /**
     * The required children are checked in a fixed order and id always holds the last one looked
     * up, so the exception names the first missing view; the image and buttons container are
     * checked but not kept in the binding.
     */
    override fun createBinding(): RedirectPayInBankBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_redirect_pay_in_bank, null, false)
        var id = R.id.pay_slcpib_img
        if ((ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) != null) {
            id = R.id.spay_slcpib_actv_local_session_id
            val spayActvLocalSessionId = ViewBindings.findChildViewById<View>(view, id) as SPayTextView?
            if (spayActvLocalSessionId != null) {
                id = R.id.spay_slcpib_actv_title
                val spayActvTitle = ViewBindings.findChildViewById<View>(view, id) as SPayTextView?
                if (spayActvTitle != null) {
                    id = R.id.spay_slcpib_button
                    val button = ViewBindings.findChildViewById<View>(view, id) as SPayMaterialButton?
                    if (button != null) {
                        id = R.id.spay_slcpib_buttons_container
                        if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                            id = R.id.spay_slcpib_close_button
                            val spayBtnCancel = ViewBindings.findChildViewById<View>(view, id) as SPayMaterialButton?
                            if (spayBtnCancel != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val constraintLayoutContainer = view as ConstraintLayout
                                return RedirectPayInBankBinding(
                                    rootView = constraintLayoutContainer,
                                    localSessionIdTextView = spayActvLocalSessionId,
                                    titleTextView = spayActvTitle,
                                    continueButton = button,
                                    closeButton = spayBtnCancel
                                )
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getViewModelClass(): Class<RedirectPayInBankViewModel> =
        RedirectPayInBankViewModel::class.java

    /**
     * When no component holder is set this does nothing, leaving configStore and dataContract as
     * the base class holds them; otherwise the holder's component must be an AppComponent for the
     * cast to pass.
     */
    override fun injectDependencies() {

        val componentHolder = FlowConstants.componentHolder

        if (componentHolder != null) {
            val component = componentHolder.component as AppComponent
            configStore = component.configStoreProvider.get()
            dataContract = component.dataContractProvider.get()
        }
    }

    override fun observeViewModel() {

        viewModel.run {

            val stateFlow = state
            lifecycleScope.launch {

                // Collected while the screen is started; the events themselves are not shown.
                stateFlow.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                ).collect()
            }

            // uiState carries the merchant session id, so each new value replaces the shown text;
            // collection stops below STARTED and resumes with the current value on return.
            val uiStateFlow = uiState
            lifecycleScope.launch {

                uiStateFlow.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                ).collect { binding.localSessionIdTextView.text = it }
            }
        }
    }

    override fun setupClickListeners() {
        // Both buttons share one listener class, and the first argument selects the action: 0 for
        // continue, 1 for close.
        binding.continueButton.setOnClickListener(RedirectPaymentClickListener(0, this))
        binding.closeButton.setOnClickListener(RedirectPaymentClickListener(1, this))
    }

}
