/*
 * Creates one of several SDK services on each call to get(), with kind choosing the service and
 * how the five stored providers are read. The constructors only store references, so nothing is
 * built until get() runs, and this class keeps no cached result between calls. Several kinds take
 * their first dependency from another ServiceFactory held as sourceProvider, so factories chain: a
 * kind 1, 4 or 6 factory needs an upstream factory that yields a StateHolder, and kinds 2, 5 and 7
 * need one that yields SdkEnvironment, which kind 0 builds. Every cast in get() throws if the
 * providers passed in do not fit the kind.
 */
package payment.spay

import android.content.Context
import payment.spay.ContextProvider

class ServiceFactory : d7.c_2 {

    /**
     * Selects the branch in get(): values 0 to 7 have their own branches, and any other value
     * builds MerchantOptionsInteractor.
     */
    val kind : Int
    /**
     * Usually an upstream ServiceFactory whose get() result becomes the first dependency, but kind
     * 0 reads it as a ContextProvider.
     */
    val sourceProvider : d7.f_2
    val firstProvider : d7.f_2
    val secondProvider : d7.f_2
    val thirdProvider : d7.f_2
    val extraProvider : d7.f_2

    constructor(
        sourceProvider : d7.c_2,
        firstProvider : d7.f_2,
        secondProvider : d7.f_2,
        thirdProvider : d7.f_2,
        extraProvider : d7.f_2,
        kind : Int,
    ) {
        this.kind = kind
        this.sourceProvider = sourceProvider
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.extraProvider = extraProvider
    }

    /**
     * Stores the same fields as the first constructor, but the source provider comes fourth here,
     * so the caller's argument order decides which provider becomes the source.
     */
    constructor(
        first : d7.f_2,
        second : d7.f_2,
        third : d7.f_2,
        source : d7.f_2,
        extra : d7.f_2,
        kind : Int
    ) {
        this.kind = kind
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.sourceProvider = source;
        this.extraProvider = extra;
    }


    /**
     * Fixes kind 0, so the source must be a ContextProvider and the extra provider a
     * ComponentProvider that yields EnvironmentConfig.
     */
    constructor(
        e : ContextProvider,
        firstProvider: d7.f_2,
        secondProvider: d7.f_2,
        thirdProvider: d7.f_2,
        module: DomainModule,
        extraProvider: ComponentProvider,
    ) {
        this.kind = 0
        this.sourceProvider = e
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.extraProvider = extraProvider
    }

    /**
     * Fixes kind 6, so the upstream factory must yield a StateHolder and the
     * PaymentHandlerProvider becomes extraProvider.
     */
    constructor(
        e : ServiceFactory,
        f1 : PaymentHandlerProvider,
        first : d7.f_2,
        second : d7.f_2,
        third : d7.f_2,
    ) {
        this.kind = 6
        this.sourceProvider = e
        this.extraProvider = f1
        this.firstProvider = first
        this.secondProvider = second
        this.thirdProvider = third
    }

    // Builds the dependency selected by kind from the stored providers.
    override fun get(): Any = when (kind) {
        // Takes context straight from the ContextProvider's property instead of calling get(), and
        // gives the result a new SdkUtils.
        0 -> {
            val appContext = (sourceProvider as ContextProvider).context as Context
            val featuresHandler = firstProvider.get() as FeaturesHandler
            val sPayDataContract = secondProvider.get() as SPayDataContract
            val userIdManager = thirdProvider.get() as UserIdManager
            val sdkUtils = SdkUtils()
            val environmentConfig = (extraProvider as ComponentProvider).get() as EnvironmentConfig
            SdkEnvironment(appContext, featuresHandler, sPayDataContract, userIdManager, sdkUtils, environmentConfig)
        }
        // The session tracker is cast from a SessionTrackerProvider, so this kind needs that
        // provider type in the extra slot.
        1 -> {
            val stateHolder = (sourceProvider as ServiceFactory).get() as StateHolder
            val sPaySdkReducer = firstProvider.get() as SPaySdkReducer
            val featuresHandler = secondProvider.get() as FeaturesHandler
            val sPayDataContract = thirdProvider.get() as SPayDataContract
            val sessionTracker = (extraProvider as SessionTrackerProvider).get() as SessionTracker
            val sdkUtils = SdkUtils()
            SdkInteractor(stateHolder, sPaySdkReducer, featuresHandler, sPayDataContract, sessionTracker, sdkUtils)
        }
        // Builds two separate ResponseMapper instances that go in as distinct arguments, next to a
        // new ErrorMapper.
        2 -> {
            val sPayDataSource = firstProvider.get() as SPayDataSource
            val sPayDataContract = secondProvider.get() as SPayDataContract
            val featuresHandler = thirdProvider.get() as FeaturesHandler
            val sdkEnvironment = (sourceProvider as ServiceFactory).get() as SdkEnvironment
            extraProvider as DomainModule
            val l = ResponseMapper()
            val l2 = ResponseMapper()
            val errorMapper = ErrorMapper()
            SPayRepository(sPayDataSource, sPayDataContract, featuresHandler, sdkEnvironment, l, l2, errorMapper)
        }
        // The network client comes from a ComponentProvider in the source slot, while the other
        // four slots are read through plain get().
        3 -> {
            val networkClient = (sourceProvider as ComponentProvider).get() as NetworkClient
            val setCookieHandler = firstProvider.get() as SetCookieHandler
            val sPayDataContract = secondProvider.get() as SPayDataContract
            val xPodStickyHandler = thirdProvider.get() as XPodStickyHandler
            val userIdManager = extraProvider.get() as UserIdManager
            NetworkConfigurator(networkClient, setCookieHandler, sPayDataContract, xPodStickyHandler, userIdManager)
        }
        // The argument order differs from the provider order: the reducer from firstProvider is
        // passed fourth to StorageInteractor, after the storage from thirdProvider.
        4 -> {
            val stateHolder = (sourceProvider as ServiceFactory).get() as StateHolder
            val sPaySdkReducer = firstProvider.get() as SPaySdkReducer
            val sPayDataContract = secondProvider.get() as SPayDataContract
            val sPayStorage = thirdProvider.get() as SPayStorage
            val featuresHandler = extraProvider.get() as FeaturesHandler
            val sdkUtils = SdkUtils()
            StorageInteractor(stateHolder, sPayDataContract, sPayStorage, sPaySdkReducer, featuresHandler, sdkUtils)
        }
        // Needs an upstream kind 0 style factory for SdkEnvironment, and a ComponentProvider in
        // the extra slot for the network client.
        5 -> {
            val sdkEnvironment = (sourceProvider as ServiceFactory).get() as SdkEnvironment
            val sPayDataContract = firstProvider.get() as SPayDataContract
            val sPaySdkReducer = secondProvider.get() as SPaySdkReducer
            val sPaySdkConfigRepository = thirdProvider.get() as SPaySdkConfigRepository
            val networkClient = (extraProvider as ComponentProvider).get() as NetworkClient
            ConfigInteractor(sdkEnvironment, sPayDataContract, sPaySdkReducer, sPaySdkConfigRepository, networkClient)
        }
        // extraProvider is read second, before firstProvider, so a wrong PaymentHandlerProvider
        // fails the build before the reducer is requested.
        6 -> {
            val stateHolder = (sourceProvider as ServiceFactory).get() as StateHolder
            val paymentHandler = (extraProvider as PaymentHandlerProvider).get() as PaymentHandler
            val sPaySdkReducer = firstProvider.get() as SPaySdkReducer
            val featuresHandler = secondProvider.get() as FeaturesHandler
            val sPaySdkConfigRepository = thirdProvider.get() as SPaySdkConfigRepository
            PaymentFlowInteractor(stateHolder, paymentHandler, sPaySdkReducer, featuresHandler, sPaySdkConfigRepository)
        }
        // Mirrors kind 5 in its slots, but the third provider must yield SPayStorage and the extra
        // ComponentProvider must yield OrderDataSource.
        7 -> {
            val sdkEnvironment = (sourceProvider as ServiceFactory).get() as SdkEnvironment
            val sPayDataContract = firstProvider.get() as SPayDataContract
            val sPaySdkReducer = secondProvider.get() as SPaySdkReducer
            val sPayStorage = thirdProvider.get() as SPayStorage
            val orderDataSource = (extraProvider as ComponentProvider).get() as OrderDataSource
            OrderInteractor(sdkEnvironment, sPayDataContract, sPaySdkReducer, sPayStorage, orderDataSource)
        }
        else -> {
            // Reached for any kind outside 0 to 7; unlike the other branches, sourceProvider is
            // read by plain get() and must yield HelperManager.
            val featuresHandler = firstProvider.get() as FeaturesHandler
            val sPayDataContract = secondProvider.get() as SPayDataContract
            val sPayStorage = thirdProvider.get() as SPayStorage
            val helperManager = sourceProvider.get() as HelperManager
            val merchantOptionsRepository = extraProvider.get() as SPaySdkMerchantOptionsRepository
            MerchantOptionsInteractor(featuresHandler, sPayDataContract, sPayStorage, helperManager, merchantOptionsRepository)
        }
    }

}
