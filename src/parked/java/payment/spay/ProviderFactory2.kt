/*
 * Acts as one Dagger factory for five object graphs: each constructor records a kind from 0 to 4
 * and stores its eight inputs in the same two factory slots and six provider slots, and get()
 * reads kind to choose which object to build. Every get() call asks each slot for a value, casts
 * it to the argument type the target constructor expects, and returns a new instance. A slot's
 * meaning depends on kind, so a slot filled by one constructor is read as a different type in
 * another branch. The kind-2 constructor takes another ProviderFactory2, whose get() must yield a
 * SeamlessAuthService.
 */
package payment.spay

import dagger.internal.Factory
import javax.inject.Provider

class ProviderFactory2 : Factory<Any?> {

    // Chosen by the constructor used; selects what get() builds.
    @JvmField val kind: Int
    /**
     * Read by every branch of get(): as MetricFacade for kinds 0, 1, 2 and 4, but as ResultHandler
     * for kind 3.
     */
    @JvmField val leadFactory: Factory<*>
    /**
     * Which constructor parameter lands in which provider slot varies by kind; for example, kind 3
     * puts its second and third parameters into fifthProvider and sixthProvider.
     */
    @JvmField val firstProvider: Provider<*>
    @JvmField val secondProvider: Provider<*>
    @JvmField val thirdProvider: Provider<*>
    @JvmField val fourthProvider: Provider<*>
    @JvmField val fifthProvider: Provider<*>
    @JvmField val sixthProvider: Provider<*>
    /**
     * Holds the eighth input; for kind 2 this is the nested ProviderFactory2, whose product
     * becomes the third CheckoutViewModel argument.
     */
    @JvmField val lastFactory: Factory<*>
    /**
     * Builds a fresh object on every call and caches nothing; slots are untyped when stored, so a
     * slot holding the wrong type fails only here, with ClassCastException.
     */
    override fun get(): Any? {
        return when (kind) {
            // Kind 0: lastFactory supplies the sixth argument, between the fourth and fifth
            // providers.
            0 -> PaymentViewModel(
                leadFactory.get() as MetricFacade,
                firstProvider.get() as SPayDataContract,
                secondProvider.get() as SPaySdkReducer,
                thirdProvider.get() as CheckoutState,
                fourthProvider.get() as AuthHandler,
                lastFactory.get() as ItemResult,
                fifthProvider.get() as SetCookieHandler,
                sixthProvider.get() as SPaySdkConfigRepository
            )

            // Kind 1 is the only branch that creates an argument itself, a new FlowConstants on
            // each call.
            1 -> SeamlessViewModel(
                leadFactory.get() as MetricFacade,
                firstProvider.get() as SPayDataContract,
                secondProvider.get() as SPaySdkReducer,
                thirdProvider.get() as CheckoutState,
                fourthProvider.get() as PaymentTool,
                fifthProvider.get() as SeamlessState,
                sixthProvider.get() as PaymentSettings,
                lastFactory.get() as BindingStore,
                FlowConstants()
            )

            // Kind 2: the nested factory's result goes in third position, ahead of secondProvider.
            2 -> CheckoutViewModel(
                leadFactory.get() as MetricFacade,
                firstProvider.get() as SPayDataContract,
                lastFactory.get() as SeamlessAuthService,
                secondProvider.get() as SPaySdkReducer,
                thirdProvider.get() as CheckoutState,
                fourthProvider.get() as HelperManager,
                fifthProvider.get() as SPaySdkConfigRepository,
                sixthProvider.get() as FeaturesHandler
            )

            // Kind 3 reads slots out of order, first leadFactory, fifthProvider, sixthProvider and
            // lastFactory, then the first through fourth providers, matching how its constructor
            // filled them.
            3 -> ShareSheetViewModel(
                leadFactory.get() as ResultHandler,
                fifthProvider.get() as AddressDetails,
                sixthProvider.get() as SPayStateSource,
                lastFactory.get() as SnapshotPayload,
                firstProvider.get() as SPayDataContract,
                secondProvider.get() as CheckoutState,
                thirdProvider.get() as HelperManager,
                fourthProvider.get() as EventSink
            )

            else -> SeamlessAuthService(
                firstProvider.get() as SPayDataContract,
                secondProvider.get() as CheckoutState,
                thirdProvider.get() as FeaturesHandler,
                fourthProvider.get() as AuthHandler,
                fifthProvider.get() as SetCookieHandler,
                sixthProvider.get() as AppTokenHolder,
                leadFactory.get() as MetricFacade,
                lastFactory.get() as SPayState
            )
        }
    }

    /**
     * Sets kind 4, which is handled by the else branch that builds SeamlessAuthService.
     */
    constructor(stateProvider: Provider<Any?>, storeProvider: Provider<Any?>, configProvider: Provider<Any?>, crashreportProvider: Provider<Any?>, pluginsProvider: Provider<Any?>, internalStateProvider: Provider<Any?>, importInstaller: ServiceFactory, sessionManagerProvider: ServiceFactory) : super() {
        kind = 4
        firstProvider = stateProvider
        secondProvider = storeProvider
        thirdProvider = configProvider
        fourthProvider = crashreportProvider
        fifthProvider = pluginsProvider
        sixthProvider = internalStateProvider
        leadFactory = importInstaller
        lastFactory = sessionManagerProvider
    }

    /**
     * Kind 3 constructor; its first four parameters are factories and its last four are plain
     * providers.
     */
    constructor(importInstallerProvider: LazyProvider, storeProvider: LazyProvider, configProvider: LazyProvider, timerFactoryProvider: StateSnapshot, crashreportProvider: Provider<Any?>, pluginsProvider: Provider<Any?>, internalStateProvider: Provider<Any?>, identityProvider: Provider<Any?>) : super() {
        kind = 3
        leadFactory = importInstallerProvider
        fifthProvider = storeProvider
        sixthProvider = configProvider
        lastFactory = timerFactoryProvider
        firstProvider = crashreportProvider
        secondProvider = pluginsProvider
        thirdProvider = internalStateProvider
        fourthProvider = identityProvider
    }

    /**
     * Kind 0 constructor; the ItemMapper parameter goes to lastFactory, not to fifthProvider.
     */
    constructor(sdkInitializerProvider: ServiceFactory, stateProvider: Provider<Any?>, storeProvider: Provider<Any?>, configProvider: Provider<Any?>, crashreportProvider: Provider<Any?>, pluginsProvider: ItemMapper, internalStateProvider: Provider<Any?>, identityProvider: Provider<Any?>) : super() {
        kind = 0
        leadFactory = sdkInitializerProvider
        firstProvider = stateProvider
        secondProvider = storeProvider
        thirdProvider = configProvider
        fourthProvider = crashreportProvider
        lastFactory = pluginsProvider
        fifthProvider = internalStateProvider
        sixthProvider = identityProvider
    }

    /**
     * Kind 1 constructor; its four LazyProvider parameters fill fourthProvider through
     * sixthProvider and lastFactory.
     */
    constructor(sdkInitializerProvider: ServiceFactory, stateProvider: Provider<Any?>, storeProvider: Provider<Any?>, configProvider: Provider<Any?>, crashreportProvider: LazyProvider, pluginsProvider: LazyProvider, internalStateProvider: LazyProvider, identityProvider: LazyProvider) : super() {
        kind = 1
        leadFactory = sdkInitializerProvider
        firstProvider = stateProvider
        secondProvider = storeProvider
        thirdProvider = configProvider
        fourthProvider = crashreportProvider
        fifthProvider = pluginsProvider
        sixthProvider = internalStateProvider
        lastFactory = identityProvider
    }

    /**
     * Kind 2 constructor; sessionManagerProvider is stored as lastFactory, so building the
     * CheckoutViewModel also runs the nested factory's get().
     */
    constructor(sdkInitializerProvider: ServiceFactory, stateProvider: Provider<Any?>, sessionManagerProvider: ProviderFactory2, storeProvider: Provider<Any?>, configProvider: Provider<Any?>, crashreportProvider: Provider<Any?>, pluginsProvider: Provider<Any?>, internalStateProvider: Provider<Any?>) : super() {
        kind = 2
        leadFactory = sdkInitializerProvider
        firstProvider = stateProvider
        lastFactory = sessionManagerProvider
        secondProvider = storeProvider
        thirdProvider = configProvider
        fourthProvider = crashreportProvider
        fifthProvider = pluginsProvider
        sixthProvider = internalStateProvider
    }

}
