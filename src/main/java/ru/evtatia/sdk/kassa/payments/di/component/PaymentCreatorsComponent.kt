/*
 * Builds the object graph for the payment SDK's tokenize, money-auth, payment-auth and unbind-card
 * screens out of the modules and Defaults component passed to the constructor, then hands four
 * screen creators to a keyed view-model factory. Shared dependencies are wrapped in DoubleCheck
 * providers, so each is built lazily on first get and then reused by every consumer in this
 * instance. Kotlin runs property initializers from top to bottom, so a provider must be declared
 * above any property that passes it along. The constructor parameters paymentParameters and
 * uiParameters reach the graph only through InstanceFactory wrappers. viewModelFactory only reads
 * the finished creator properties.
 */
package ru.evtatia.sdk.kassa.payments.di.component

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelKeyedFactory

import dagger.internal.DaggerCollections
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import java.util.Collections

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.contract.Metrics
import ru.evtatia.sdk.kassa.payments.contract.ClickEventPayload
import ru.evtatia.sdk.kassa.payments.contract.di.ContractInfoFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractInteractorFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractModule
import ru.evtatia.sdk.kassa.payments.contract.di.ContractPaymentFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractRepositoryFactory
import ru.evtatia.sdk.kassa.payments.di.NoticeSlot
import ru.evtatia.sdk.kassa.payments.di.PaymentFlowFactory
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentRepositoryFactory
import ru.evtatia.sdk.kassa.payments.di.module.InteractorModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentInteractorFactory
import ru.evtatia.sdk.kassa.payments.di.module.SharedModule
import ru.evtatia.sdk.kassa.payments.di.module.NestedItem
import ru.evtatia.sdk.kassa.payments.di.module.PaymentMethodsFactory
import ru.evtatia.sdk.kassa.payments.di.module.UnbindInteractorFactory
import ru.evtatia.sdk.kassa.payments.di.module.ConfigurationModule
import ru.evtatia.sdk.kassa.payments.di.module.PasswordModule
import ru.evtatia.sdk.kassa.payments.di.module.PasswordCreateVisibilityHandler
import ru.evtatia.sdk.kassa.payments.di.module.WalletModule
import ru.evtatia.sdk.kassa.payments.di.module.TokenizeRepositoryFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthApiFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthDataSourceFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthGatewayFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthModule
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthProcessFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthSessionFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.TopBarSlot
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthUseCaseFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PasswordCreateFields
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeCreator
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeInteractorFactory
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeModule
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardCreator
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardUseCaseFactory
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModule
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindRepositoryFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.ScreenContentSlot
import ru.evtatia.sdk.kassa.payments.userAuth.di.CoroutineScope
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthInfoFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthInfoInteractorFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthInteractorFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthModule
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthRepositoryFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthSessionFactory

/**
 * Component that combine all di module that required for
 * * tokenize
 * * moneyAuth
 * * paymentAuth
 * * unbind card
 */
class PaymentCreatorsComponent(
    val component: Defaults,
    tokenizeModule: TokenizeModule,
    walletModule: WalletModule,
    contractModule: ContractModule,
    paymentModule: PaymentModule,
    sharedModule: SharedModule,
    interactorModule: InteractorModule,
    userAuthModule: UserAuthModule,
    paymentAuthModule: PaymentAuthModule,
    unbindModule: UnbindModule,
    passwordModule: PasswordModule,
    val paymentParameters: PaymentParameters,
    val uiParameters: UiParameters
) {

    /**
     * Memoized so the ScreenContentSlot below, ContractInfoFactory and TokenizeInteractorFactory
     * all share one repository instance. It is declared first because userAuthHandler's
     * initializer reads it.
     */
    val userAuthRepository = DoubleCheck.provider(
        UserAuthRepositoryFactory(userAuthModule, component.contextFactory, component.analyticsTracker)
    )
    /**
     * One memoized instance is shared by NoticeSlot, ClickEventPayload,
     * PasswordCreateVisibilityHandler, TokenizeCreator and CoroutineScope. Together with
     * userAuthInteractor, it is handed to each of those consumers.
     */
    val userAuthHandler = DoubleCheck.provider(
        ScreenContentSlot(userAuthModule, component.tokenStorage, userAuthRepository)
    )
    /**
     * Wraps the constructor's paymentParameters in a provider whose get returns that same object.
     * Every factory below that needs payment parameters receives this one holder, so they all see
     * the same instance.
     */
    val paymentParametersHolder = InstanceFactory.create(paymentParameters)
    /**
     * Memoized, and consumed only by PaymentMethodsFactory below. It is built from the shared
     * holder, the host parameters and the API client taken from the component.
     */
    val paymentInteractor = DoubleCheck.provider(
        PaymentInteractorFactory(
            interactorModule,
            component.hostParametersFactory,
            paymentParametersHolder,
            component.contextFactory,
            component.paymentOptionsSource,
            component.shopProperties,
            component.apiClient
        )
    )
    /**
     * Unlike its neighbours, this is not wrapped in DoubleCheck, so any caching of what it
     * produces is up to PaymentMethodsFactory itself. The PaymentRepositoryFactory inside it is
     * memoized inline, so no other property can share that repository.
     */
    val paymentMethodsModule = PaymentMethodsFactory(
        sharedModule,
        paymentParametersHolder,
        paymentInteractor,
        component.paymentOptionsRepository,
        DoubleCheck.provider(PaymentRepositoryFactory(paymentModule, component.apiClient, component.contextFactory)),
        component.tokenStorage,
        component.analyticsLogger,
        component.scriptHolder,
        component.shopProperties,
        component.hostParametersFactory
    )

    /**
     * Memoized so that every screen wired with both userAuthHandler and this interactor uses the
     * same instance.
     */
    val userAuthInteractor = DoubleCheck.provider(UserAuthInteractorFactory(userAuthModule))
    /**
     * Declared before the contract and tokenize providers because ContractRepositoryFactory,
     * ContractPaymentFactory, TokenizeInteractorFactory and PaymentAuthProcessFactory all receive
     * this one memoized instance.
     */
    val paymentAuthRepository = DoubleCheck.provider(
        TopBarSlot(paymentAuthModule, component.contextFactory, component.analyticsTracker)
    )

    //contract
    val contractInteractor = DoubleCheck.provider(
        ContractInteractorFactory(
            contractModule,
            DoubleCheck.provider(
                ContractRepositoryFactory(
                    contractModule,
                    component.hostParametersFactory,
                    component.apiSettings,
                    component.tokenStorage,
                    component.analyticsTracker,
                    paymentAuthRepository,
                    component.errorReporter,
                    paymentParametersHolder,
                    component.paymentMethodInfoSource,
                    component.shopInfoSource,
                    component.confirmationSource,
                    component.savePaymentMethodSource,
                    component.analyticsLogger
                )
            )
        )
    )

    /**
     * Memoized and shared by NoticeSlot and ClickEventPayload. It is built from the wallet module,
     * the host parameters and the shared payment parameters holder.
     */
    val tokenizeRepository = DoubleCheck.provider(
        TokenizeRepositoryFactory(walletModule, component.hostParametersFactory, paymentParametersHolder)
    )

    /**
     * One memoized repository is shared by UnbindInteractorFactory and UnbindCardUseCaseFactory,
     * so both see the same instance.
     */
    val unbindRepository = DoubleCheck.provider(
        UnbindRepositoryFactory(unbindModule, component.contextFactory, component.apiClient)
    )

    /**
     * InstanceFactory makes get return this exact PaymentFlowFactory object, not something it
     * builds. The UnbindInteractorFactory and NestedItem created inline here are not memoized, and
     * nothing else in this class references them.
     */
    val paymentFlowProvider = InstanceFactory.create(
        PaymentFlowFactory(
            NoticeSlot(
                paymentMethodsModule,
                paymentParametersHolder,
                component.browserLauncher,
                userAuthHandler,
                userAuthInteractor,
                contractInteractor,
                tokenizeRepository,
                UnbindInteractorFactory(
                    sharedModule,
                    unbindRepository,
                    component.analyticsLogger
                ),
                component.scriptHolder,
                NestedItem(sharedModule, component.shopProperties),
                component.shopProperties
            )
        )
    )

    /**
     * As with paymentFlowProvider, get returns this one Metrics object. The UserAuthSessionFactory
     * nested inside ContractInfoFactory is memoized but private to it, while the contract
     * interactor and the tokenize repository are the shared ones.
     */
    val contractViewModelProvider = InstanceFactory.create(
        Metrics(
            ClickEventPayload(
                component.hostParametersFactory,
                DoubleCheck.provider(
                    ContractInfoFactory(
                        contractModule,
                        component.analyticsLogger,
                        userAuthRepository,
                        DoubleCheck.provider(
                            UserAuthSessionFactory(
                                userAuthModule,
                                component.hostParametersFactory,
                                component.apiSettings
                            )
                        ),
                        component.analyticsTracker,
                        component.scriptHolder,
                        paymentParametersHolder
                    )
                ),
                paymentParametersHolder,
                contractInteractor,
                component.browserLauncher,
                userAuthHandler,
                tokenizeRepository,
                component.analyticsLogger,
                component.analyticsTracker,
                userAuthInteractor,
                component.scriptHolder,
                component.shopProperties
            )
        )
    )

    /**
     * Memoized. The inline ContractPaymentFactory provider is private to this interactor. The
     * user-auth and payment-auth repositories passed here are the shared instances declared above.
     */
    val tokenizeInteractor = DoubleCheck.provider(
        TokenizeInteractorFactory(
            tokenizeModule,
            component.analyticsLogger,
            DoubleCheck.provider(
                ContractPaymentFactory(
                    contractModule,
                    component.contextFactory,
                    paymentParametersHolder,
                    component.paymentAuthTypeSource,
                    component.apiClient,
                    paymentAuthRepository,
                    component.errorReporter
                )
            ),
            userAuthRepository,
            paymentAuthRepository
        )
    )

    /**
     * Memoized, and passed only to TokenizeCreator below.
     */
    val passwordCreateVisibilityHandler = DoubleCheck.provider(
        PasswordCreateVisibilityHandler(
            passwordModule,
            component.browserLauncher,
            userAuthHandler,
            userAuthInteractor
        )
    )

    /**
     * Created once per component instance and stored, so every call to viewModelFactory maps
     * "TOKENIZE" to this same object. uiParameters is wrapped here, which is its only use in the
     * graph.
     */
    val tokenizeCreator = TokenizeCreator(
        tokenizeModule,
        tokenizeInteractor,
        component.browserLauncher,
        passwordCreateVisibilityHandler,
        paymentParametersHolder,
        InstanceFactory.create(uiParameters),
        component.analyticsTracker,
        userAuthHandler,
        userAuthInteractor
    )

    /**
     * Built once and mapped under "MoneyAuth". UserAuthInfoFactory is memoized inside
     * UserAuthInfoInteractorFactory, which is itself memoized, so both are private to this
     * creator.
     */
    val moneyAuthCreator = CoroutineScope(
        userAuthModule,
        component.browserLauncher,
        paymentParametersHolder,
        component.errorReporter,
        component.tokenStorage,
        component.analyticsTracker,
        paymentMethodsModule,
        DoubleCheck.provider(
            UserAuthInfoInteractorFactory(
                userAuthModule,
                DoubleCheck.provider(
                    UserAuthInfoFactory(
                        userAuthModule,
                        component.hostParametersFactory,
                        paymentParametersHolder,
                        component.apiSettings
                    )
                )
            )
        ),
        component.analyticsLogger
    )

    /**
     * Memoized so the gateway and session factories below share one data source.
     * PaymentAuthApiFactory is memoized inline and reaches the rest of the graph only through this
     * provider.
     */
    val paymentAuthDataSource = DoubleCheck.provider(
        PaymentAuthDataSourceFactory(
            paymentAuthModule,
            component.paymentAuthTypeSource,
            component.errorReporter,
            DoubleCheck.provider(
                PaymentAuthApiFactory(
                    paymentAuthModule,
                    component.apiSettings,
                    component.smsCodeSource,
                    component.timeSource
                )
            )
        )
    )

    /**
     * Memoized. The inline PaymentAuthGatewayFactory uses the shared paymentAuthDataSource.
     */
    val paymentAuthUseCase = DoubleCheck.provider(
        PaymentAuthUseCaseFactory(
            paymentAuthModule,
            DoubleCheck.provider(PaymentAuthGatewayFactory(paymentAuthModule, component.contextFactory, paymentAuthDataSource))
        )
    )

    /**
     * Mapped under "PAYMENT_AUTH". Its process factory is memoized inline and combines a session
     * built on the shared data source, the token storage and the shared paymentAuthRepository.
     */
    val paymentAuthCreator = PasswordCreateFields(
        paymentAuthModule,
        paymentAuthUseCase,
        DoubleCheck.provider(
            PaymentAuthProcessFactory(
                paymentAuthModule,
                DoubleCheck.provider(PaymentAuthSessionFactory(paymentAuthModule, component.contextFactory, paymentAuthDataSource)),
                component.tokenStorage,
                paymentAuthRepository,
                component.paymentOptionsSource
            )
        ),
        component.browserLauncher
    )

    /**
     * Mapped under "UNBIND_CARD". Its use case is memoized inline and shares unbindRepository with
     * UnbindInteractorFactory.
     */
    val unbindCardCreator = UnbindCardCreator(
        unbindModule,
        component.browserLauncher,
        DoubleCheck.provider(UnbindCardUseCaseFactory(unbindModule, unbindRepository, component.analyticsLogger))
    )


    /**
     * Create key-factory for do lookup
     */
    fun viewModelFactory(): ViewModelProvider.Factory {
        @Suppress("UNUSED_VARIABLE")
        val configurationModule: ConfigurationModule = component.configurationModule
        // An insertion-ordered map, presized for exactly the four entries put below.
        val map: MutableMap<String, Any> = DaggerCollections.newLinkedHashMapWithExpectedSize(4)
        // Keys are compared as exact, case-sensitive strings. For example, a lookup with
        // "MONEY_AUTH" would not match "MoneyAuth".
        map["TOKENIZE"] = tokenizeCreator
        map["MoneyAuth"] = moneyAuthCreator
        map["PAYMENT_AUTH"] = paymentAuthCreator
        map["UNBIND_CARD"] = unbindCardCreator
        // The four puts above leave map non-empty, so creators is the unmodifiable view over map.
        // Because map is local and not kept anywhere else, the view's contents stay fixed.
        val creators: Map<String, Any> = if (map.isEmpty()) {
            Collections.emptyMap()
        } else {
            Collections.unmodifiableMap(map)
        }
        // Each call returns a new factory over a new map. The creator values in it, however, are
        // the same property instances on every call.
        return ViewModelKeyedFactory(creators)
    }
}
