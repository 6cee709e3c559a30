package spay.sdk.domain.model.response.listOfCards

/** The user's payment tools for an order, with the merchant and its promo banners. */
data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo,
    val promoInfo: PromoInfo?,
    val merchantInfo: MerchantInfo?,
) {
    data class PaymentToolInfo(val additionalCards: Boolean?, val toolList: List<Tool>?) {
        data class Tool(val paymentId: String, val cardNumber: String, val productName: String?)
    }

    data class PromoInfo(val bannerList: List<BannerData>?) {
        data class BannerData(val header: String?, val text: String?)
    }

    data class MerchantInfo(val merchantName: String?, val logoUrl: String?)
}
