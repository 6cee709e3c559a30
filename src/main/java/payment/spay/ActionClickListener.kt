/*
 * Passes a click to the fragment's hint presenter as one of three actions, chosen by the integer
 * given at construction.
 */
package payment.spay

import android.view.View

internal class ActionClickListener(
    private val owner: FraudReviewHintFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 maps to the primary button and 1 to the secondary button. Any other value, such as 2
        // or -1, maps to close.
        when (actionType) {
            0 -> (owner.viewModel as FraudReviewHintPresenter).onAction(FraudReviewHintAction.PRIMARY_BUTTON)
            1 -> (owner.viewModel as FraudReviewHintPresenter).onAction(FraudReviewHintAction.SECONDARY_BUTTON)
            else -> (owner.viewModel as FraudReviewHintPresenter).onAction(FraudReviewHintAction.CLOSE_BUTTON)
        }
    }
}
