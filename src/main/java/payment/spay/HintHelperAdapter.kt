/*
 * Builds the rows for a list of hints. For each row it inflates the hint item layout, checks the
 * required children and wraps them in a HintHelperViewHolder that gets the same callback the
 * adapter also passes to Link.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayTextView

/**
 * Адаптер с подсказками.
 */
class HintHelperAdapter(
    source: ListSource,
    private val callback: (Any?) -> Unit
) : Link(
    callback,
    source
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while
        // still using the parent's layout parameters.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.spay_rv_item_hint_helper, parent, false)
        var viewId = R.id.spay_srihh_aciv_dismiss_hint
        val dismissHint = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageView?
        if (dismissHint != null) {
            viewId = R.id.spay_srihh_actv_dash
            // The dash text is only checked for presence and is not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?) != null) {
                viewId = R.id.spay_srihh_actv_hint
                val hintText = ViewBindings.findChildViewById<View>(view, viewId) as SPayTextView?
                if (hintText != null) {
                    val binding = HintHelperItemBinding(view as ConstraintLayout, dismissHint, hintText)
                    return HintHelperViewHolder(binding, callback)
                }
            }
        }
        // Reached when the dismiss icon, dash or hint text is missing; viewId names the first one
        // that was not found.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
