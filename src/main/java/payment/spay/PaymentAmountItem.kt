package payment.spay

/**
 * Данные суммы оплаты.
 *
 * @param amount - сумма.
 * @param longAmount - сумма целочисленным значением.
 * @param oldAmount - старая сумма.
 * @param details - детали.
 */
internal data class PaymentAmountItem(
    val amount: Hint,
    val longAmount: Long,
    val oldAmount: Hint? = null,
    val details: String? = null
)
