/*
 * Groups payment SDK dependencies; paymentFlowSPayApi must be set before it is read, and config
 * and httpClient start null.
 */
package payment.spay

import okhttp3.OkHttpClient

internal class SPayDependencies(
    val storage: Storage,
    val clientBuilder: OkHttpClient.Builder,
    val sdkConfig: FeaturesHandler
) {
    lateinit var paymentFlowSPayApi: SdkGatewayApi
    var config: Config? = null
    var httpClient: OkHttpClient? = null
}
