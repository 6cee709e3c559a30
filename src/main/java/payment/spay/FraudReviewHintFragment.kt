/*
 * Shows a fraud-review hint screen with a title, a message, a hyperlink and confirm and cancel
 * buttons, by overriding the hooks of BaseBindingFragment. createBinding must populate _binding
 * before setupClickListeners or observeViewModel runs, because both throw
 * BindingErrors.notInitialized otherwise. injectDependencies fills configStore and dataContract
 * from the global component holder. The view model receives clicks through ActionClickListener,
 * renders state into the binding through collectors, and gets Started and Stopped events that
 * mirror the fragment's visible lifecycle.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class FraudReviewHintFragment :
    BaseBindingFragment<FraudReviewHintViewModel, FraudReviewHintBinding>() {

    override fun setupClickListeners() {
        val binding = (_binding ?: throw BindingErrors.notInitialized) as FraudReviewHintBinding
        // A single listener class serves all three views, and only the integer argument tells the
        // actions apart.
        binding.confirmButton.setOnClickListener(ActionClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ActionClickListener(this, 1))
        binding.hyperlinkView.setOnClickListener(ActionClickListener(this, 2))
    }

  override fun createBinding(): ViewBinding {
    // The view is inflated without a parent. Its root is later cast to LinearLayoutCompat, so a
    // layout with another root type fails with ClassCastException.
    val viewContent = getLayoutInflater().inflate(R.layout.spay_layout_fraud_review_hint, null, false);
    val params = viewContent;
    // Each required child is looked up by id. A missing one fails fast with a NullPointerException
    // that names the resource, instead of failing later at use.
    val linkView = ViewBindings.findChildViewById<View>(params, R.id.spay_frh_actv_hyperlink) as SPayTextView? ?: throw NullPointerException("Missing required view with ID: " + (params.getResources().getResourceName(R.id.spay_frh_actv_hyperlink)));
    val messageView = ViewBindings.findChildViewById<View>(params, R.id.spay_frh_actv_message) as SPayTextView? ?: throw NullPointerException("Missing required view with ID: " + (params.getResources().getResourceName(R.id.spay_frh_actv_message)));
    val titleView = ViewBindings.findChildViewById<View>(params, R.id.spay_frh_actv_title) as SPayTextView? ?: throw NullPointerException("Missing required view with ID: " + (params.getResources().getResourceName(R.id.spay_frh_actv_title)));
    val root = params as LinearLayoutCompat;
    val buttonCancel = ViewBindings.findChildViewById<View>(params, R.id.spay_frh_mb_cancel) as SPayMaterialButton? ?: throw NullPointerException("Missing required view with ID: " + (params.getResources().getResourceName(R.id.spay_frh_mb_cancel)));
    val buttonConfirm = ViewBindings.findChildViewById<View>(params, R.id.spay_frh_mb_confirm) as SPayMaterialButton? ?: throw NullPointerException("Missing required view with ID: " + (params.getResources().getResourceName(R.id.spay_frh_mb_confirm)));
    val binding =  FraudReviewHintBinding(root,linkView,messageView,titleView,buttonCancel,buttonConfirm);
    return binding;
  }

    override fun getViewModelClass(): Class<FraudReviewHintViewModel> {
        return FraudReviewHintViewModel::class.java
    }

    override fun injectDependencies() {
        // When componentHolder is null, nothing is injected and both fields keep their previous
        // values. A graph of any type other than AppComponent2 throws ClassCastException.
        FlowConstants.componentHolder?.let { component ->
            component.graph.let { consumer ->
                consumer as AppComponent2
                configStore = consumer.configStoreProvider.get()
                dataContract = consumer.dataContractProvider.get()
            }
        }
    }

    override fun observeViewModel() {
        val binding = (_binding ?: throw BindingErrors.notInitialized) as FraudReviewHintBinding
        // State and events are collected in separate coroutines, and only the state collector gets
        // the binding.
        lifecycleScope.launch(block = FraudHintStateCollector(this, viewModel.storeState, binding))
        lifecycleScope.launch(block = FraudHintEventCollector(this, viewModel.events))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEvent(ScreenEvent.Started)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(ScreenEvent.Stopped)
    }
}
