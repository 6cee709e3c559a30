/*
 * A suspend callback whose behaviour is fixed by its index: one branch adds or dismisses a bottom
 * sheet on the activity, and the other reacts to a redirect state by closing the page or showing a
 * web page. The value passed in must match the branch, a Boolean for index 0 and a RedirectState
 * otherwise, or the cast throws.
 */
package payment.spay

import androidx.lifecycle.lifecycleScope
import androidx.core.view.isVisible
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity

class RedirectActivityCoroutine(
    private val index: Int,
    private val activity: RedirectActivity
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // Index 0 shows or hides the flow bottom sheet; otherwise a redirect state is handled.
        when (index) {
            0 -> {
                val isVisible = value as Boolean
                // Locking on the activity keeps two callers that lock on the same object from both
                // finding no sheet and each adding one.
                synchronized(activity) {
                    if (isVisible) {
                        val fragments = activity.supportFragmentManager.fragments
                        if (fragments.none { it is SPayBottomSheetDialog }) {
                            // commitNow applies the add before the lock is released, so the next
                            // check already sees the sheet.
                            activity.supportFragmentManager.beginTransaction()
                                .add(SPayBottomSheetDialog(), "SdkFlowBottomSheetDialogFragment")
                                .commitNow()
                        }
                    } else {
                        val fragments = activity.supportFragmentManager.fragments
                        // Only the first fragment in the list is checked, so if it is not the
                        // sheet, nothing is dismissed.
                        val bottomSheet = fragments.getOrNull(0) as? SPayBottomSheetDialog
                        bottomSheet?.dismiss()
                    }
                }
            }
            else -> {
                val state = value as RedirectState
                if (state is CloseState) {
                    // closePage runs in a new coroutine on the activity's lifecycle scope, so it
                    // is cancelled when that lifecycle is destroyed.
                    activity.lifecycleScope.launch { activity.closePage() }
                } else if (state is WebPageState) {
                    val webView = activity.webView
                    if (webView != null) {
                        // The client is set before showPage so that it is in place when the page
                        // loads, and its callback makes the view it receives visible.
                        webView.webViewClient = RedirectWebViewClient(activity, state) { it.isVisible = true }
                    }
                    activity.showPage(state)
                }
            }
        }
    }
}
