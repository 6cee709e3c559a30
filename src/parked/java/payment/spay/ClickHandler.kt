/*
 * Handles clicks on the fragment's buttons: index 0 starts a pay coroutine in the view model's
 * scope, and any other index dispatches a close event.
 */
package payment.spay

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickHandler(private val fragment: ActionsFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The index selects which of the fragment's buttons this listener serves.
        when (index) {
            0 -> {
                // Each click fetches the view model again and casts it to ActionsViewModel, and a
                // view model of another type throws.
                val viewModel = fragment.getViewModel() as ActionsViewModel
                val action = ActionType.PAY
                if (action == ActionType.CLOSE) {
                    (viewModel.dispatcher as EventDispatcher).dispatch(CloseEvent)
                } else if (action == ActionType.PAY) {
                    // The pay work runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch(block = PayCoroutine(viewModel, null, 10))
                }
            }
            else -> {
                val viewModel = fragment.getViewModel() as ActionsViewModel
                val action = ActionType.CLOSE
                if (action == ActionType.CLOSE) {
                    (viewModel.dispatcher as EventDispatcher).dispatch(CloseEvent)
                } else if (action == ActionType.PAY) {
                    viewModel.viewModelScope.launch(block = PayCoroutine(viewModel, null, 10))
                }
            }
        }
    }
}
