/*
 * ScreenData variant holding a SelectMode, an optional uri and a flag that defaults to false.
 */
package payment.spay

data class OrderScreenData(
    val mode: SelectMode,
    val uri: String? = null,
    val dropSelectedCardForBnpl: Boolean = false,
) : ScreenData()
