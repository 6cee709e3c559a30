/*
 * Debounced click handler for UserProfileFragment that forwards AuthDataA.PRIMARY for mode 0, or
 * AuthDataA.SECONDARY for any other mode, to the fragment's AuthViewModel. The Ref.LongRef stamp
 * lives outside the listener, so listeners that share it honour one 400 ms window.
 */
package payment.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class ButtonClickListener2(
    val lastClickTime: Ref.LongRef,
    val fragment: UserProfileFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Clicks within 400 ms of the last accepted one are ignored.
                if (elapsedRealtime - this.lastClickTime.element >= 400L) {
                    // Updating the stamp only on accepted clicks keeps the window anchored to the
                    // last forwarded action rather than to every tap.
                    this.lastClickTime.element = SystemClock.elapsedRealtime()
                    (fragment.viewModel() as AuthViewModel).onAction(AuthDataA.PRIMARY)
                }
            }

            else -> {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - this.lastClickTime.element >= 400L) {
                    this.lastClickTime.element = SystemClock.elapsedRealtime()
                    (fragment.viewModel() as AuthViewModel).onAction(AuthDataA.SECONDARY)
                }
            }
        }
    }
}
