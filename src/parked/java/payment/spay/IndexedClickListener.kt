/*
 * Turns a button index into a click listener that dispatches the matching ClickEvent through the
 * view model.
 */
package payment.spay

import android.view.View

fun IndexedClickListener(
    onClick: OrderScreenViewModel,
    index: Int
): View.OnClickListener {
    // Indexes 0 to 2 map to the first to third buttons, and any other index, such as 3 or -1,
    // dispatches FOURTH_BUTTON_CLICK. viewModel() is called on each click, not when the listener
    // is built.
    return when (index) {
        0 -> View.OnClickListener { (onClick.viewModel() as EventDispatcher).dispatch(ClickEvent.FIRST_BUTTON_CLICK) }
        1 -> View.OnClickListener { (onClick.viewModel() as EventDispatcher).dispatch(ClickEvent.SECOND_BUTTON_CLICK) }
        2 -> View.OnClickListener { (onClick.viewModel() as EventDispatcher).dispatch(ClickEvent.THIRD_BUTTON_CLICK) }
        else -> View.OnClickListener { (onClick.viewModel() as EventDispatcher).dispatch(ClickEvent.FOURTH_BUTTON_CLICK) }
    }
}
