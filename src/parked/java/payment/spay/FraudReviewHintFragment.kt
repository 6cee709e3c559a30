package payment.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import flows.LoadingStateHolder
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class FraudReviewHintFragment :
    BaseBindingFragment<FraudReviewHintViewModel, FraudReviewHintBinding>() {

    override fun setupClickListeners() {
        // Throws notInitialized if called before the binding exists.
        val binding = (viewBinding ?: throw BindingErrors.notInitialized) as FraudReviewHintBinding
        // All three views share one listener class; the second argument tells them apart, so the
        // values must stay distinct.
        binding.confirmButton.setOnClickListener(FraudReviewHintClickListener(this, 0))
        binding.cancelButton.setOnClickListener(FraudReviewHintClickListener(this, 1))
        binding.hyperlinkView.setOnClickListener(FraudReviewHintClickListener(this, 2))
    }

  override fun createBinding(): C3.a_2 {
    // Inflated without a parent, so the root's layout params are not applied here.
    val viewContent = getLayoutInflater().inflate(R.layout.spay_layout_fraud_review_hint, null, false);
    val params = viewContent;
    // Each required view is looked up by ID; a missing one throws with its resource name in the
    // message.
    val linkView = Q3.t_2.r(R.id.spay_frh_actv_hyperlink, params) as SPayTextView? ?: throw NullPointerException("Missing required view with ID: ".concat(params.getResources().getResourceName(R.id.spay_frh_actv_hyperlink)));
    val messageView = Q3.t_2.r(R.id.spay_frh_actv_message, params) as SPayTextView? ?: throw NullPointerException("Missing required view with ID: ".concat(params.getResources().getResourceName(R.id.spay_frh_actv_message)));
    val titleView = Q3.t_2.r(R.id.spay_frh_actv_title, params) as SPayTextView? ?: throw NullPointerException("Missing required view with ID: ".concat(params.getResources().getResourceName(R.id.spay_frh_actv_title)));
    // The layout root must be a LinearLayoutCompat or this cast throws.
    val root = params as LinearLayoutCompat;
    val buttonCancel = Q3.t_2.r(R.id.spay_frh_mb_cancel, params) as SPayMaterialButton? ?: throw NullPointerException("Missing required view with ID: ".concat(params.getResources().getResourceName(R.id.spay_frh_mb_cancel)));
    val buttonConfirm = Q3.t_2.r(R.id.spay_frh_mb_confirm, params) as SPayMaterialButton? ?: throw NullPointerException("Missing required view with ID: ".concat(params.getResources().getResourceName(R.id.spay_frh_mb_confirm)));
    val binding =  FraudReviewHintBinding(root,linkView,messageView,titleView,buttonCancel,buttonConfirm);
    return binding;
  }

    override fun viewModelClass(): Class<*> {
        return FraudReviewHintViewModel::class.java
    }

    override fun inject() {
        // Injection is skipped entirely when componentHolder is null; a graph that is not
        // AppComponent2 makes the cast throw.
        FlowConstants.componentHolder?.let { component ->
            component.graph.let { consumer ->
                consumer as AppComponent2
                configStore = consumer.configStoreProvider.get()
                dataContract = consumer.dataContractProvider.get()
            }
        }
    }

    override fun observeViewModel() {
        val binding = (viewBinding ?: throw BindingErrors.notInitialized) as FraudReviewHintBinding
        // State and events run in separate coroutines on lifecycleScope, so both are cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(block = FraudHintStateCollector(this, LoadingStateHolder(viewModel().storeState, 3), null, binding))
        lifecycleScope.launch(block = FraudHintEventCollector(this, LoadingStateHolder(viewModel().events, 3), null, this))
    }

    override fun onStart() {
        super.onStart()
        // super.onStart runs first, so Started is sent once the fragment has started.
        viewModel().onEvent(ScreenEvent.Started)
    }

    override fun onStop() {
        super.onStop()
        // Stopped is sent after super.onStop, in the same order as onStart.
        viewModel().onEvent(ScreenEvent.Stopped)
    }
}
