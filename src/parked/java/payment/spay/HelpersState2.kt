/*
 * HelpersStateBase variant that wraps a Helpers value.
 */
package payment.spay

data class HelpersState2(val helpers: Helpers) : HelpersStateBase() {
    /**
     * Prints the name HelpersState, not HelpersState2.
     */
    override fun toString(): String = "HelpersState(helpers=$helpers)"
}
