package spay.sdk

import android.content.Context
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import payment.spay.ApiConfig
import payment.spay.AppTokenApi
import payment.spay.AppTokenLocalSource
import payment.spay.AppTokenRepository
import payment.spay.AppTokenStore
import payment.spay.CommonConnector
import payment.spay.ComponentHolder
import payment.spay.FeaturesHandler
import payment.spay.FlowConstants
import payment.spay.HttpHeadersHandler
import payment.spay.HttpHeadersInterceptor
import payment.spay.MerchantDataState
import payment.spay.MetricFacade
import payment.spay.NetworkModule
import payment.spay.OrderScreenOwner
import payment.spay.PaymentOptionsLoader
import payment.spay.Repository
import payment.spay.SPayDataContract
import payment.spay.SPayDataSource
import payment.spay.SPaySdkConfigRepository
import payment.spay.SPaySdkReducer
import payment.spay.SdkDependencyProvider
import payment.spay.SdkGatewayApi
import payment.spay.TokenRefresher
import retrofit2.Retrofit

/**
 * The SDK's one graph: each provider builds its object once (DoubleCheck) from the providers it
 * needs. [initialize] gives it the app's context and publishes it to [FlowConstants.componentHolder];
 * the checkout's screens and view models take what they need from here.
 */
class SdkComponent {

    lateinit var context: Context
        private set

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initialize(context: Context) {
        this.context = context
        ApiConfig.url = context.getString(R.string.spay_gateway_url)
        FlowConstants.componentHolder = ComponentHolder(this)
    }

    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Factory { create() })

    val configRepositoryProvider = single { SPaySdkConfigRepository(context) }
    val metricFacadeProvider = single { MetricFacade() }
    internal val featuresHandlerProvider = single { FeaturesHandler() }
    val dataContractProvider: Provider<SPayDataContract> = single { MerchantDataState(scope) }
    val reducerProvider = single { SPaySdkReducer() }

    internal val appTokenStoreProvider = single { AppTokenStore(context) }
    internal val appTokenLocalSourceProvider = DoubleCheck.provider(SdkDependencyProvider(appTokenStoreProvider, 9))
    private val commonConnectorProvider = single { CommonConnector(OkHttpClient()) }
    private val appTokenApiProvider = DoubleCheck.provider(SdkDependencyProvider(commonConnectorProvider, 4))
    private val appTokenRepositoryProvider = DoubleCheck.provider(SdkDependencyProvider(appTokenApiProvider, 6))
    internal val headersHandlerProvider = single {
        HttpHeadersHandler(
            TokenRefresher(
                appTokenLocalSourceProvider.get() as AppTokenLocalSource,
                appTokenRepositoryProvider.get() as AppTokenRepository,
            )
        )
    }
    private val headersInterceptorProvider = DoubleCheck.provider(SdkDependencyProvider(headersHandlerProvider, 8))
    private val okHttpClientProvider = DoubleCheck.provider(
        SdkDependencyProvider(NetworkModule(), Factory { NetworkModule().clientBuilder(headersInterceptorProvider.get() as HttpHeadersInterceptor) })
    )
    private val retrofitProvider = DoubleCheck.provider(SdkDependencyProvider(okHttpClientProvider, 1))
    private val gatewayApiProvider = single { (retrofitProvider.get() as Retrofit).create(SdkGatewayApi::class.java) }
    internal val dataSourceProvider = single { SPayDataSource(gatewayApiProvider.get()) }
    internal val repositoryProvider = single { Repository(dataSourceProvider.get(), reducerProvider.get()) }
    internal val paymentOptionsLoaderProvider = single {
        PaymentOptionsLoader(dataSourceProvider.get(), dataContractProvider.get() as MerchantDataState, headersHandlerProvider.get())
    }
    internal val orderScreenOwnerProvider = Provider {
        OrderScreenOwner(dataContractProvider.get() as MerchantDataState, featuresHandlerProvider.get(), paymentOptionsLoaderProvider.get())
    }

    companion object {
        @JvmStatic
        var instance: SdkComponent? = null
    }
}
