/*
 * Sends a RESET event to the fragment's view model each time it is invoked.
 */
package payment.spay

class ResetStateFunction(val fragment: StateFragment) : () -> Unit {

    override fun invoke() {
        (fragment.getViewModel() as StateViewModel).handleEvent(ScreenEvent.RESET)
    }
}
