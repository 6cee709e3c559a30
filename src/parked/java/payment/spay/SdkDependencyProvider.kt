package payment.spay

import com.google.gson.Gson
import okhttp3.OkHttpClient

/**
 * Provides one dependency of the SDK graph; [id] selects which one.
 */
class SdkDependencyProvider(
    private val provider: d7.f_2<*>,
    private val id: Int,
) : d7.c_2<Any> {

    /**
     * This constructor always selects id 3, the branch that builds the OkHttp client.
     */
    constructor(module: NetworkModule, provider: d7.f_2<*>) : this(provider, 3)

    override fun get(): Any {
        // Each id casts the provider's value to a different type, so an id paired with the wrong
        // provider throws ClassCastException. Any id outside 0 to 8 builds the app token local
        // source.
        return when (id) {
            0 -> {
                val sPayDataContract = provider.get() as SPayDataContract
                DataContractProvider(sPayDataContract)
            }

            1 -> {
                val okHttpClient = provider.get() as OkHttpClient
                val builder = W9.V_2()
                builder.b(ApiConfig.baseUrl())
                // The injected client and the Gson converter are set on the builder before it is
                // built.
                builder.a = okHttpClient
                val gson = Gson()
                val converterFactory = X9.a_2(gson, 0)
                builder.c.add(converterFactory)
                builder.c()
            }

            2 -> {
                provider.get() as SPaySdkReducer
                val config = ReducerConfig()
                config.enabled = true
                config
            }

            3 -> {
                val okHttpBuilder = provider.get() as OkHttpClient.Builder
                // The built client goes to D.f_2.h before it is returned, so the same instance is
                // used in both places.
                val client = okHttpBuilder.build()
                D.f_2.h(client)
                client
            }

            4 -> {
                val commonConnector = provider.get() as CommonConnector
                AppTokenApi(commonConnector)
            }

            5 -> {
                val sPayDataContract = provider.get() as SPayDataContract
                DataContractRepository(sPayDataContract)
            }

            6 -> {
                val appTokenApi = provider.get() as AppTokenApi
                AppTokenRepository(appTokenApi)
            }

            7 -> {
                val scope = provider.get() as kotlinx.coroutines.CoroutineScope
                OrderViewModel(scope)
            }

            8 -> {
                val httpHeadersHandler = provider.get() as HttpHeadersHandler
                val module = NetworkModule()
                HttpHeadersInterceptor(httpHeadersHandler, module)
            }

            else -> {
                val appTokenStoreSP = provider.get() as AppTokenStore
                AppTokenLocalSource(appTokenStoreSP)
            }
        }
    }
}
