/*
 * Inflates one helper list item and returns its binding, in the shape of a view-binding inflate
 * function. It checks four required views in order and throws with the resource name of the first
 * missing one.
 */
package payment.spay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.SPayTextView

internal class SingleHelperItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemSingleHelperBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SpayRvItemSingleHelperBinding {

        // Inflation never attaches on its own. When attachToParent is true the root is added
        // afterwards, and parent!! throws if parent is null.
        val root = inflater.inflate(R.layout.spay_rv_item_single_helper, parent, false)
        if (attachToParent) parent!!.addView(root)

        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.spay_srish_aciv_helper_icon
        val icon = ViewBindings.findChildViewById<View>(root, missingId) as AppCompatImageView?
        if (icon != null) {
            missingId = R.id.spay_srish_actv_helper_content
            val content = ViewBindings.findChildViewById<View>(root, missingId) as SPayTextView?
            if (content != null) {
                missingId = R.id.spay_srish_actv_helper_header
                val header = ViewBindings.findChildViewById<View>(root, missingId) as SPayTextView?
                if (header != null) {
                    val layout = root as ConstraintLayout
                    missingId = R.id.spay_srish_clcv_helper_icon
                    // The card-logo view is only checked for presence. The root ConstraintLayout
                    // is passed to the binding in both the first and the last position.
                    if (ViewBindings.findChildViewById<View>(root, missingId) as CardLogoCompositeView? != null) {
                        return SpayRvItemSingleHelperBinding(layout, icon, content, header, layout)
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
