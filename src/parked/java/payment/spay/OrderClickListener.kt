/*
 * Click listener sending the Primary order screen event to the fragment's view model when action
 * is 0, and Secondary for any other value.
 */
package payment.spay

import android.view.View

internal class OrderClickListener(
    private val fragment: OrderScreenFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> fragment.viewModel().onOrderScreenEvent(OrderScreenEvent.Primary)
            else -> fragment.viewModel().onOrderScreenEvent(OrderScreenEvent.Secondary)
        }
    }
}
