/*
 * Builds the binding for the no-card screen and wires its two exits. createBinding checks four
 * child views and keeps only the root, the header and the cancel button. observeViewModel sends
 * the view model's content text to the header. A view-model event and a cancel-button click both
 * call backToSbolCheckouts. Dependencies are injected only when FlowConstants.componentHolder is
 * set.
 */
package payment.spay

import kotlinx.coroutines.flow.asStateFlow
import androidx.viewbinding.ViewBinding
import spay.sdk.SdkComponent
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class NoCardFragment : BaseBindingFragment<NoCardViewModel, NoCardBinding>() {

    override fun getViewModelClass(): Class<NoCardViewModel> = NoCardViewModel::class.java

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_no_card, null, false)
        val rootLayout = view as ConstraintLayout
        // holds the id of the view that is checked last, reported when it is missing
        var missingId = R.id.spay_lnc_aciv_image
        // The image and content views are only checked for presence. Neither is stored in
        // NoCardBinding, so a layout without them fails here even though nothing else uses them.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
            missingId = R.id.spay_lnc_actv_content
            if (ViewBindings.findChildViewById<SPayTextView>(view, missingId) != null) {
                missingId = R.id.spay_lnc_actv_header
                val headerView = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
                if (headerView != null) {
                    missingId = R.id.spay_lnc_mb_cancel
                    val cancelButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, missingId)
                    if (cancelButton != null) {
                        return NoCardBinding(rootLayout, headerView, cancelButton)
                    }
                }
            }
        }
        // missingId is the last id tried, so the message names the first absent view. For example,
        // if the header is missing, the lookup stops with missingId set to spay_lnc_actv_header.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
        // When componentHolder is null, nothing is assigned, and configStore and dataContract keep
        // their previous values.
        FlowConstants.componentHolder?.let {
            val component = it.component as SdkComponent
            configStore = component.configStoreProvider.get() as ConfigStore
            dataContract = component.dataContractProvider.get() as SPayDataContract
        }
    }

    override fun observeViewModel() {
        // The binding is captured once here, so this throws if it runs before createBinding has
        // produced a binding.
        val binding = binding ?: throw BindingErrors.notInitialized
        val events = viewModel.events
        lifecycleScope.launch {
            // Every event leads to the same navigation, whatever value it carries.
            events.collect { backToSbolCheckouts() }
        }
        // A state flow replays its current value, so the header is filled as soon as collection
        // starts and is then updated on each change.
        val contentFlow = viewModel.content.asStateFlow()
        lifecycleScope.launch {
            contentFlow.collect { text -> binding.headerView.text = text }
        }
    }

    override fun setupClickListeners() {
        with(binding ?: throw BindingErrors.notInitialized) {
            cancelButton.setOnClickListener { backToSbolCheckouts() }
        }
    }
}
