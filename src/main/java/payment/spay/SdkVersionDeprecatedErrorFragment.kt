/*
 * Shows the spay_layout_sdk_version_deprecated_error layout, whose one action is a button that
 * leads to payment methods, on top of SPayBaseFragment with its own view model. The overrides
 * inflate the layout and check it, fill configStore and dataContract from a global component
 * holder, and wire the button. setupClickListeners throws unless binding has already been set.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import ru.evtatia.sdk.kassa.payments.R

import spay.sdk.view.SPayTextView


class SdkVersionDeprecatedErrorFragment :
    SPayBaseFragment<SdkVersionDeprecatedErrorViewModel, SdkVersionDeprecatedErrorBinding>() {

    override fun createBinding(): SdkVersionDeprecatedErrorBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_sdk_version_deprecated_error, null, false)
        // id always holds the view looked up last, so on failure the thrown message names the
        // first required view that is missing.
        var id = R.id.spay_slsvde_actv_to_payment_methods
        if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
            id = R.id.spay_slsvde_cv_to_payment_methods
            val cardView = ViewBindings.findChildViewById<CardView>(view, id)
            if (cardView != null) {
                // The cast requires the layout's root to be a FrameLayout, otherwise it throws
                // ClassCastException.
                val frameLayout = view as FrameLayout
                id = R.id.spay_slsvde_tv_otp_error
                // The error text view is only checked for presence, and the binding keeps just the
                // root and the card.
                if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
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
     * If no component holder is set, both fields are left unassigned.
     */
    override fun injectDependencies() {
        val holder = FlowConstants.componentHolder
        if (holder != null) {
            val component = holder.component as AppComponent2
            configStore = component.configStoreProvider.get() as ConfigStore
            dataContract = component.dataContractProvider.get() as SPayDataContract
        }
    }

    override fun setupClickListeners() {
        val currentBinding = binding ?: throw BindingErrors.notInitialized
        val button: View = (currentBinding as SdkVersionDeprecatedErrorBinding).toPaymentMethodsButton
        // A fresh LongRef is handed to the listener as mutable state that it can update across
        // clicks.
        val clickState = kotlin.jvm.internal.Ref.LongRef()
        button.setOnClickListener(ThrottledClickListener(clickState, this, 1))
    }
}
