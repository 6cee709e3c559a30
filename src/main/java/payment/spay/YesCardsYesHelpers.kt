/*
 * Banner data variant whose banner list is its stored list, returned directly.
 */
package payment.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

data class YesCardsYesHelpers(
    val bannerData: ArrayList<ListOfCardsResponseBody.PromoInfo.BannerData>
): BannerData() {

    override fun bannerList(): List<ListOfCardsResponseBody.PromoInfo.BannerData> = bannerData
}
