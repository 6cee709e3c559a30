/*
 * Click listener that forwards PayOtherWay to the payment tools view model when action is 0, and
 * Back for any other value.
 */
package payment.spay

import android.view.View

internal class ButtonClickListener(
    private val fragment: PaymentToolsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> fragment.viewModel().onUserAction(DefaultBlock.PayOtherWay)
            else ->  fragment.viewModel().onUserAction(DefaultBlock.Back)
        }
    }
}
