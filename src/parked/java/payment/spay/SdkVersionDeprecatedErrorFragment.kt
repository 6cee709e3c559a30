package payment.spay

import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import ru.evtatia.sdk.kassa.payments.R

import spay.sdk.view.SPayTextView

import views.ViewFinder

class SdkVersionDeprecatedErrorFragment :
    SPayBaseFragment<SdkVersionDeprecatedErrorViewModel, SdkVersionDeprecatedErrorBinding>() {

    /**
     * Checks the three required views in order. If one is missing, the exception names that view's
     * resource.
     */
    override fun createViewBinding(): SdkVersionDeprecatedErrorBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_sdk_version_deprecated_error, null, false)
        // id always holds the view being checked, so the exception reports the first missing one.
        var id = R.id.spay_slsvde_actv_to_payment_methods
        if (ViewFinder.findChildViewById<SPayTextView>(id, view) != null) {
            id = R.id.spay_slsvde_cv_to_payment_methods
            val cardView = ViewFinder.findChildViewById<CardView>(id, view)
            if (cardView != null) {
                // The root must be a FrameLayout, or this cast throws.
                val frameLayout = view as FrameLayout
                id = R.id.spay_slsvde_tv_otp_error
                if (ViewFinder.findChildViewById<SPayTextView>(id, view) != null) {
                    // The two text views are only checked for presence. The binding keeps just the
                    // root and the card.
                    return SdkVersionDeprecatedErrorBinding(frameLayout, cardView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<SdkVersionDeprecatedErrorViewModel> {
        return SdkVersionDeprecatedErrorViewModel::class.java
    }

    /**
     * When componentHolder is null, nothing is injected and both fields keep their earlier values.
     */
    override fun injectDependencies() {
        val holder = FlowConstants.componentHolder
        if (holder != null) {
            val component = holder.component as AppComponent2
            configStore = component.configStoreProvider.get() as ConfigStore
            dataContract = component.dataContractProvider.get() as SPayDataContract
        }
    }

    override fun bindClickListeners() {
        // Throws if called before the binding has been created.
        val currentBinding = binding ?: throw BindingErrors.NOT_INITIALIZED
        val button: View = (currentBinding as SdkVersionDeprecatedErrorBinding).toPaymentMethodsButton
        val clickState = kotlin.jvm.internal.y_2()
        button.setOnClickListener(ThrottledClickListener(clickState, this, 1))
    }
}
