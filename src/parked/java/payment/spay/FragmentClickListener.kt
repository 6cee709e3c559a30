/*
 * Debounced click handler for ContactDetails: an accepted click calls SPayEvent.hideKeyboard and
 * sends a ClickAction to the fragment's PayViewModel, PRIMARY for mode 0 and SECONDARY for any
 * other mode. The lastClickTime Ref.LongRef is held by reference, so listeners built with the same
 * ref debounce against each other.
 */
package payment.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class FragmentClickListener(
    val lastClickTime: Ref.LongRef,
    val fragment: ContactDetails,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Clicks within 400 ms of the last accepted one are ignored.
                if (elapsedRealtime - this.lastClickTime.element >= 400L) {
                    // The stamp moves only on accepted clicks, so with lastClickTime 1000 a click
                    // at 1300 is dropped and one at 1400 is accepted and becomes the new stamp.
                    this.lastClickTime.element = SystemClock.elapsedRealtime()
                    val activity = fragment.requireActivity()
                    // With no focused view, a new View on the activity is passed in its place.
                    SPayEvent.hideKeyboard(
                        activity, activity.currentFocus ?: View(
                            activity
                        )
                    )
                    (fragment.viewModel() as PayViewModel).onAction(ClickAction.PRIMARY)
                }
            }

            else -> {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - this.lastClickTime.element >= 400L) {
                    this.lastClickTime.element = SystemClock.elapsedRealtime()
                    val activity = fragment.requireActivity()
                    SPayEvent.hideKeyboard(
                        activity, activity.currentFocus ?: View(
                            activity
                        )
                    )
                    (fragment.viewModel() as PayViewModel).onAction(ClickAction.SECONDARY)
                }
            }
        }
    }
}
