package payment.spay

/** The headers of gateway calls: the merchant's authorization of the order being paid, and the app token's refresher. */
internal class HttpHeadersHandler(val refresher: TokenRefresher) {
    @Volatile
    var authorization: String? = null
}
