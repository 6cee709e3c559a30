/*
 * Builds view holders for the graph section rows, creating each binding by hand from the inflated
 * layout. The item click listener and the installment status flag are passed on to the Link base
 * class.
 */
package payment.spay

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.kassa.payments.R

internal class BnplGraphSectionAdapter(
    itemClickListener: Function1<InstallmentState, Unit>,
    showInstallmentStatus: ListSource
) : Link(
    itemClickListener,
    showInstallmentStatus
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.spay_rv_item_bnpl_graph_section, parent, false)
        val sectionId = R.id.spay_sribgs_section
        // The section image is required. If the layout lacks it, the thrown message names the
        // missing resource, so the failure points at the layout.
        val section = ViewBindings.findChildViewById<View>(view, sectionId) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(sectionId)
            )
        // The cast requires the layout's root to be a FrameLayout. Any other root throws a
        // ClassCastException.
        val binding = SpayRvItemBnplGraphSectionBinding(view as FrameLayout, section)
        return BnplGraphSectionViewHolder(binding)
    }
}
