/*
 * Screen fragment that inflates the retry layout, checks that its views are present, and turns its
 * two button clicks into RetryWithoutBnplViewEvent values for RetryWithoutBnplViewModel. The
 * BaseBindingFragment hooks split the work: injectDependencies fills configStore and dataContract
 * from the shared component, createBinding builds the binding, and initViews wires the listeners
 * onto it.
 */
package payment.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class RetryWithoutBnplFragment :
    BaseBindingFragment<RetryWithoutBnplViewModel, RetryWithoutBnplBinding>() {

    override fun injectDependencies() {
        // Does nothing when no component holder is set, which leaves configStore and dataContract
        // unassigned; the cast throws ClassCastException if the component is not an AppComponent.
        FlowConstants.componentHolder?.let {
            val appComponent = it.component as AppComponent
            configStore = appComponent.configStoreProvider.get()
            dataContract = appComponent.dataContractProvider.get()
        }
    }

    override fun getViewModelClass(): Class<RetryWithoutBnplViewModel> {
        return RetryWithoutBnplViewModel::class.java
    }

    override fun createBinding(): RetryWithoutBnplBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_retry_without_bnpl, null, false)
        // id always holds the view being checked, so a failed lookup leaves it naming that view;
        // the subtitle, title and animation are only checked for presence and are not kept in the
        // binding.
        var id = R.id.spay_lrwb_actv_subtitle
        if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
            id = R.id.spay_lrwb_actv_title
            if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
                id = R.id.spay_lrwb_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_lrwb_mb_leave
                    val leaveButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                    if (leaveButton != null) {
                        id = R.id.spay_lrwb_mb_pay
                        val payButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (payButton != null) {
                            return RetryWithoutBnplBinding(view as ConstraintLayout, leaveButton, payButton)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the first missing view in
        // check order.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Leave sends Cancel and pay sends RetryWithoutBnpl; every click sends a new event, since
        // neither listener tracks earlier clicks.
        binding.leaveButton.setOnClickListener { viewModel.obtainEvent(RetryWithoutBnplViewEvent.Cancel) }
        binding.payButton.setOnClickListener { viewModel.obtainEvent(RetryWithoutBnplViewEvent.RetryWithoutBnpl) }
    }

}
