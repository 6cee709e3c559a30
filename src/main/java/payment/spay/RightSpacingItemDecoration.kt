/*
 * Adds right spacing after each RecyclerView item except the last, so gaps fall only between
 * items.
 */
package payment.spay

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RightSpacingItemDecoration(
    private val rightSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        val itemPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1) gets no spacing; with 5 items, positions 0 to 3 get
        // rightSpacing and position 4 gets 0.
        if (itemPosition == -1) {
            rect.right = 0
            return
        }

        val lastPosition = adapter.itemCount - 1
        val isLastItem = itemPosition == lastPosition
        rect.right = if (isLastItem) 0 else rightSpacing
    }
}
