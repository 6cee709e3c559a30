package payment.spay

/** The gateway's address: the app's setting spay_gateway_url, handed over when the graph starts. */
internal object ApiConfig {
    @Volatile
    var url = ""

    fun baseUrl() = url
}
