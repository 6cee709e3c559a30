/*
 * Bonus withdrawal toggle, on by default, with an optional amount.
 */
package payment.spay

data class WithdrawBonusesState(
    val isOn: Boolean = true,
    val amount: Int? = null
) {
    override fun toString() = "WithdrawBonuses(isOn=$isOn, amount=$amount)"
}
