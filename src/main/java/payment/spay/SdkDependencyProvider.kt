/*
 * Serves as one Dagger factory type for many bindings. Each instance stores a provider and an
 * integer selector. get() casts the provider's value to the type that selector expects, then wraps
 * it or builds the dependency from it. If the provider does not match its id, the cast fails with
 * ClassCastException when get() runs, not when the factory is constructed.
 */
package payment.spay

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides one dependency of the SDK graph; [id] selects which one.
 */
internal class SdkDependencyProvider(
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {

    /**
     * The module argument is not used. This constructor always selects id 3, so the provider must
     * supply an OkHttpClient.Builder.
     */
    constructor(module: NetworkModule, provider: Provider<*>) : this(provider, 3)

    override fun get(): Any {
        // Ids outside 0 to 8, including negative ones, fall through to the else branch.
        return when (id) {
            0 -> {
                val sPayDataContract = provider.get() as SPayDataContract
                DataContractProvider(sPayDataContract)
            }

            1 -> {
                val okHttpClient = provider.get() as OkHttpClient
                val builder = Retrofit.Builder()
                // The Retrofit instance uses ApiConfig's base URL, the provided client and a Gson
                // converter built with default settings.
                builder.baseUrl(ApiConfig.baseUrl())
                builder.client(okHttpClient)
                val gson = Gson()
                val converterFactory = GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                builder.build()
            }

            2 -> {
                // The reducer is only cast, which checks the provider's type; the returned config
                // does not depend on it.
                provider.get() as SPaySdkReducer
                val config = ReducerConfig()
                config.enabled = true
                config
            }

            3 -> {
                val okHttpBuilder = provider.get() as OkHttpClient.Builder
                val client = okHttpBuilder.build()
                Preconditions.checkNotNullFromProvides(client)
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
