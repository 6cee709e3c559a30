package payment.spay

/** The gateway's app token: a new one on each call, or null when the gateway gives none. */
internal class AppTokenApi(private val connector: CommonConnector) {
    fun fetchToken(): String? = connector.post("sdk-gateway/v1/appToken")?.get("token")?.asString
}
