package spay.sdk.domain.model.response.listOfCards

/** The user's payment tools for an order, with the order's amount, the merchant and its promo banners. */
data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo,
    val promoInfo: PromoInfo?,
    val merchantInfo: MerchantInfo?,
    val orderInfo: OrderInfo? = null,
) {
    data class PaymentToolInfo(val additionalCards: Boolean?, val toolList: List<Tool>?) {
        /** A card: [amountData] is its balance, [priorityCard] the one the user pays with first. */
        data class Tool(
            val paymentId: String,
            val cardNumber: String,
            val productName: String?,
            val amountData: AmountData? = null,
            val priorityCard: Boolean = false,
        )
    }

    data class AmountData(val amount: Long)

    data class PromoInfo(val bannerList: List<BannerData>?, val hint: String? = null) {
        /** A banner of the payment methods the user has: [type] is a [spay.sdk.api.SPayHelpers] tag. */
        data class BannerData(val header: String?, val text: String?, val type: String? = null, val hint: String? = null)
    }

    data class MerchantInfo(
        val merchantName: String?,
        val logoUrl: String?,
        val bindingIsNeeded: Boolean? = null,
        val bindingSafeText: String? = null,
    )

    data class OrderInfo(val orderAmount: OrderAmount?)

    data class OrderAmount(val amount: Long?)
}
