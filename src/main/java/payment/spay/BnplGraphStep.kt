/*
 * Carries one graph step: a title, an amount with its currency, and bold and last flags.
 */
package payment.spay

data class BnplGraphStep(
    val title: Hint,
    val amount: Long,
    val currency: String,
    val isBold: Boolean,
    val isLast: Boolean
)
