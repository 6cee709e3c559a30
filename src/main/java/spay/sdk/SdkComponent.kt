/*
 * Builds every object by hand. Most are wrapped in DoubleCheck, so each is made on its first get
 * and reused afterwards, while orderScreenOwnerProvider, sessionProvider and
 * screenDependenciesProvider give a fresh value on each get. Nothing is built when the class is
 * constructed: providers reach each other through get, so a singleton comes into being only when
 * something first asks for it or for an object that needs it. Providers that use context must not
 * be got before initialize(context) has run, or the lateinit read throws.
 */
package spay.sdk

import android.content.Context
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import payment.spay.ApiConfig
import payment.spay.AppComponent
import payment.spay.BnplOrderViewModel
import payment.spay.ConfigStore
import payment.spay.FormState
import payment.spay.FraudReviewHintViewModel
import payment.spay.FraudReviewOtpViewModel
import payment.spay.NoCardViewModel
import payment.spay.PartsOrderViewModel
import payment.spay.PaymentFlowHandler
import payment.spay.PaymentHintsProvider
import payment.spay.PhoneAuthViewModel
import payment.spay.ProviderFactory
import payment.spay.RedirectPayInBankViewModel
import payment.spay.RetryWithoutBnplViewModel
import payment.spay.SPayBottomSheetViewModel
import payment.spay.SPayStorageImpl
import payment.spay.ScreenDependencies
import payment.spay.SdkVersionDeprecatedErrorViewModel
import payment.spay.UserProfileViewModel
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
class SdkComponent : AppComponent {

    /**
     * Set only by initialize(context); any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    /**
     * MerchantDataState and PaymentFlowHandler share this IO scope, and SupervisorJob keeps one
     * failed child from cancelling the rest.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the graph again with the context it was started with. */
    override fun initialize() = initialize(context)

    /**
     * Each call sets the context and gateway URL again and publishes a new ComponentHolder over
     * this graph, but singletons already built keep what they were made with.
     */
    fun initialize(context: Context) {
        this.context = context
        ApiConfig.url = context.getString(R.string.spay_gateway_url)
        FlowConstants.componentHolder = ComponentHolder(this)
    }

    /**
     * DoubleCheck runs create on the first get, under a lock, and hands back that same object on
     * every later get.
     */
    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Factory { create() })

    val configRepositoryProvider = single { SPaySdkConfigRepository(context) }
    val metricFacadeProvider = single { MetricFacade() }
    internal val featuresHandlerProvider = single { FeaturesHandler() }
    override val dataContractProvider: Provider<SPayDataContract> = single { MerchantDataState(scope) }
    val reducerProvider = single { SPaySdkReducer() }

    internal val appTokenStoreProvider = single { AppTokenStore(context) }
    /**
     * Each SdkDependencyProvider takes a wrapped provider and a number, and its users cast what it
     * returns, here to AppTokenLocalSource.
     */
    internal val appTokenLocalSourceProvider = DoubleCheck.provider(SdkDependencyProvider(appTokenStoreProvider, 9))
    /**
     * The token chain uses its own plain OkHttpClient. If it were built on the intercepted client
     * below, it would need the headers handler, which itself needs this chain, and the providers
     * would loop.
     */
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
    /**
     * NetworkModule.clientBuilder makes the gateway's client with the headers interceptor, and
     * retrofitProvider wraps this provider.
     */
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
    /**
     * Not DoubleCheck: each get builds a new OrderScreenOwner over the shared state, features and
     * options loader. PaymentFlowHandler is given this provider itself, so each of its gets yields
     * a fresh owner.
     */
    internal val orderScreenOwnerProvider = Provider {
        OrderScreenOwner(dataContractProvider.get() as MerchantDataState, featuresHandlerProvider.get(), paymentOptionsLoaderProvider.get())
    }

    val graph get() = this
    /**
     * This is the same provider object as configRepositoryProvider, so the config store and the
     * repository are one instance.
     */
    override val configStoreProvider: Provider<ConfigStore> get() = configRepositoryProvider
    val sessionProvider = Provider { (dataContractProvider.get() as MerchantDataState).sessionIdState }
    val screenDependenciesProvider = Provider { ScreenDependencies(configStoreProvider.get(), dataContractProvider.get()) }
    internal val storageProvider = single { SPayStorageImpl() }
    /**
     * There is one handler for the graph; RedirectActivity, SPaySdkApp and all the view models get
     * this same instance.
     */
    internal val paymentFlowHandlerProvider = single {
        PaymentFlowHandler(
            dataSourceProvider.get(), dataContractProvider.get() as MerchantDataState, storageProvider.get(),
            featuresHandlerProvider.get(), orderScreenOwnerProvider, scope, appTokenLocalSourceProvider.get() as AppTokenLocalSource,
        )
    }

    /**
     * Built from dagger-typed wrappers of four singletons and the number 0; PartsOrderViewModel
     * casts its result to PaymentHintsProvider.
     */
    internal val paymentHintsProvider = DoubleCheck.provider(
        ProviderFactory(featuresHandlerProvider.dagger(), dataContractProvider.dagger(), storageProvider.dagger(), metricFacadeProvider.dagger(), 0)
    )

    /**
     * Each get of the wrapper calls get on the original, so a DoubleCheck singleton stays one
     * object through it.
     */
    private fun <T> Provider<T>.dagger() = dagger.internal.Provider { get() }

    /** Builds each of the checkout's view models from the graph. */
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = single {
        // These six are got once, when the factory is first built, and every view model it makes
        // shares them.
        val metric = metricFacadeProvider.get()
        val contract = dataContractProvider.get()
        val reducer = reducerProvider.get()
        val storage = storageProvider.get()
        val flow = paymentFlowHandlerProvider.get()
        val features = featuresHandlerProvider.get()
        // viewModelFactory keys each initializer by its view model class, so only these twelve
        // classes can be created and asking for another fails.
        viewModelFactory {
            initializer { SPayBottomSheetViewModel(features, storage, flow) }
            initializer { BnplOrderViewModel(metric, contract, storage, reducer, features, flow) }
            initializer { PartsOrderViewModel(metric, contract, reducer, storage, flow, paymentHintsProvider.get() as PaymentHintsProvider) }
            // The string is read from context each time such a view model is made, which needs
            // initialize(context) to have run.
            initializer { NoCardViewModel(metric, contract, reducer, context.getString(R.string.spay_no_card)) }
            initializer { UserProfileViewModel(metric, contract, reducer, flow) }
            // getText keeps any styling in the terms text, which getString would drop.
            initializer { FormState(metric, contract, reducer, flow, context.getText(R.string.spay_terms_of_service)) }
            initializer { PhoneAuthViewModel(metric, contract, reducer) }
            initializer { FraudReviewHintViewModel(metric, contract, reducer, flow) }
            initializer { FraudReviewOtpViewModel(metric, contract, reducer, flow) }
            initializer { RetryWithoutBnplViewModel(metric, contract, reducer, flow) }
            initializer { RedirectPayInBankViewModel(metric, contract, reducer, storage, dataSourceProvider.get(), flow) }
            initializer { SdkVersionDeprecatedErrorViewModel(metric, contract, reducer, flow) }
        }
    }

    companion object {
        @JvmStatic
        var instance: SdkComponent? = null
    }
}
