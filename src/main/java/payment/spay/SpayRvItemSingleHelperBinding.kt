package payment.spay

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayTextView

/** A row of the helpers list (spay_rv_item_single_helper), as [SingleHelperItemInflater] binds it. */
internal class SpayRvItemSingleHelperBinding(
    private val root: ConstraintLayout,
    val icon: AppCompatImageView,
    val content: SPayTextView,
    val header: SPayTextView,
    val container: ConstraintLayout,
) : ViewBinding {
    override fun getRoot() = root
}
