/*
 * Banner data variant whose banner list is its stored list, returned directly.
 */
package payment.spay

data class YesCardsYesHelpers(
    val bannerData: ArrayList<Any>
): BannerData() {

    override fun bannerList(): List<Any> = bannerData
}
