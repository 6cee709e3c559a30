package payment.spay

import android.view.View

// Variant 0 closes the order, any other variant starts the redirect.
internal class ClickActionListener(private val fragment: BnplOrderFragment, private val variant: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            // The cast throws ClassCastException unless the fragment's viewModel is a
            // BnplOrderViewModel; negative variants also redirect.
            0 -> (fragment.viewModel as BnplOrderViewModel).setEvent(BnplEvent.CloseOrder)
            else -> (fragment.viewModel as BnplOrderViewModel).setEvent(BnplEvent.StartRedirect)
        }
    }
}
