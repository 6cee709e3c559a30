/*
 * Holds the current amount as a Resource, plus an earlier amount that may be null.
 */
package payment.spay

internal data class OrderAmountState(
    val amount: Resource,
    val oldAmount: Resource?,
)
