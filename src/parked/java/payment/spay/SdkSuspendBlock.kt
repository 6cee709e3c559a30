/*
 * Holds suspend functions that each perform one step inside a caller's coroutine. Most hand a
 * stream holder to a collector object built from the screen, fragment, dialog or item that
 * receives it, plus an integer. Others run a use case or repository call on Dispatchers.IO. case2
 * instead wires up a RedirectActivity and launches its observers. The class keeps no state, so
 * every call depends only on its arguments.
 */
package payment.spay

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import collect.ViewStateCollector
import flows.LoadingStateHolder
import support.DefaultsProvider

// Coroutine blocks of the SDK: most forward a flow into a screen's collector, the rest run a request.
class SdkSuspendBlock {
    /**
     * Each ViewStateCollector call in this class passes a different integer, from 11 to 22 and
     * also 3 and 4, so a new call site that reuses one of these values would share it with an
     * existing site.
     */
    suspend fun case0(sdk: LoadingStateHolder, screen: PaymentScreen) = sdk.collect(ViewStateCollector(screen,11))

    suspend fun case1(initConfig: c9.X_2, screen: BindingScreen) = initConfig.collect(StateCollector(screen,0))

    /**
     * Setup has three stages. First the fields are injected from the component, then session and
     * saved state are handled, and last the view model and observers are created.
     */
    suspend fun case2(activity: RedirectActivity, savedInstanceState: Bundle?) {
        activity.injectFields()
        val component = SdkDagger.component
        // If SdkDagger.component is null, none of the assignments below run and setup still
        // continues with the activity's existing field values.
        if (component != null) {
            activity.configRepository = component.configRepositoryProvider.get()
            val bindingComponent = component.bindingRequestComponent
            activity.paymentFlowHandler = PaymentFlowHandler(
                bindingComponent.dispatchersHolderProvider.get(),
                bindingComponent.cryptoProvider(),
                component.resourceManagerProvider.get(),
                bindingComponent.sparkCardsRepositoryProvider.get(),
                component.sparkOrderRepositoryProvider.get(),
                component.tspRepositoryProvider.get(),
                DefaultsProvider()
            )
            // This makes a second get() call on dispatchersHolderProvider, separate from the one
            // passed to the PaymentFlowHandler above.
            activity.dispatchersHolder = bindingComponent.dispatchersHolderProvider.get()
            activity.logManager = component.logManager()
            // Result is not used; the provider is still queried.
            bindingComponent.cardOperationsManagerProvider.get()
            activity.webContextHolder = bindingComponent.webContextHolderProvider.get()
        }
        activity.prepareSession()
        activity.handleSavedInstanceState(savedInstanceState)
        // Observers are only attached once the view model has been set.
        activity.initViewModel()
        run {
            activity.initObservers()
            // activity.viewModel is read here, so this block depends on initViewModel having run
            // first.
            val uiState = c9.X_2(activity.viewModel.uiState)
            // Each of the three launches starts its own coroutine in lifecycleScope, so the ui
            // state, effects and commands observers run independently of one another.
            activity.lifecycleScope.launch(block = UiStateObserver(activity, uiState, null, activity))
            val effects = LoadingStateHolder(activity.viewModel.effects, 3)
            activity.lifecycleScope.launch(block = EffectsObserver(activity, effects, null, activity))
            val commands = c9.X_2(activity.viewModel.commands)
            activity.lifecycleScope.launch(block = CommandsObserver(activity, commands, null, activity))
        }
    }

    suspend fun case3(initConfig: LoadingStateHolder, screen: BindingScreen) = initConfig.collect(StateCollector(screen,1))

    suspend fun case4(routeAction: c9.X_2, screen: RouteScreen) = routeAction.collect(EventCollector(screen,0))

    suspend fun case5(sdk: LoadingStateHolder, cardList: CardListScreen) = sdk.collect(ViewStateCollector(cardList,12))

    /**
     * The request wraps the entered OTP with the flag set to true, and the use case is handed
     * Dispatchers.IO.
     */
    suspend fun case6(viewModel: BindingViewModel, enterOtp: String) {
        viewModel.createBindingOtpUseCase.execute(CreateBindingOtpParams(CreateBindingOtpRequestBody(enterOtp), true), Dispatchers.IO)
    }

    suspend fun case7(dialogOrderDetails: c9.X_2, dialog: OrderDetailsDialog) = dialogOrderDetails.collect(UiEventCollector(dialog,0))

    suspend fun case8(dialogOrderDetails: LoadingStateHolder, item: KeyValueItem) = dialogOrderDetails.collect(ViewStateCollector(item,13))

    suspend fun case9(dialogOrderDetails: c9.X_2, fragment: NoCardFragment) = dialogOrderDetails.collect(ViewStateCollector(fragment,14))

    suspend fun case10(dialogOrderDetails: LoadingStateHolder, item: BooleanValueItem) = dialogOrderDetails.collect(ViewStateCollector(item,15))

    suspend fun case11(dialogOrderDetails: LoadingStateHolder, screen: OrderDetailsScreen) = dialogOrderDetails.collect(ViewStateCollector(screen,16))

    /**
     * There is no dispatcher switch here, so the preferences write runs on the caller's coroutine
     * context.
     */
    suspend fun case12(it: SPaySdkApp, config: SPaySdkInitConfig) {
        it.cacheConfigToPreferences(config)
    }

    /**
     * Returns null without touching the repository when the response is null, when offerText is
     * null, or when OfferTextParser.parse returns null. Only a non-null parse result triggers
     * updateOffer with that result's offerText, and that same result is then returned.
     */
    suspend fun case13(it: PaymentPlanBnplResponseBody?, viewModel: BnplViewModel): OrderAmountState? = it?.offerText?.let { body -> OfferTextParser.parse(body)?.apply { viewModel.repository.updateOffer(OfferUpdate(offerText)) } }

    suspend fun case14(inAppBrowserState: LoadingStateHolder, screen: InAppBrowserScreen) = inAppBrowserState.collect(ViewStateCollector(screen,17))

    suspend fun case15(inAppBrowserState: LoadingStateHolder, activity: RedirectActivity) = inAppBrowserState.collect(RedirectCollector(activity,2))

    suspend fun case16(viewModel: BindingViewModel, it: BindingRequest) {
        viewModel.bindingRequestUseCase.execute(it, Dispatchers.IO)
    }

    suspend fun case17(inAppBrowserState: LoadingStateHolder, screen: BnplScreen) = inAppBrowserState.collect(ViewStateCollector(screen,18))

    suspend fun case18(inAppBrowserState: LoadingStateHolder, screen: OtpScreen) = inAppBrowserState.collect(ViewStateCollector(screen,19))

    suspend fun case19(viewModel: BindingViewModel, it: BindingResultRequest) {
        viewModel.bindingResultUseCase.execute(it, Dispatchers.IO)
    }

    suspend fun case20(inAppBrowserState: c9.X_2, screen: ProfileScreen) = inAppBrowserState.collect(ViewStateCollector(screen,20))

    suspend fun case21(inAppBrowserState: LoadingStateHolder, screen: LoyaltyScreen) = inAppBrowserState.collect(ViewStateCollector(screen,22))

    suspend fun case22(inAppBrowserState: LoadingStateHolder, screen: CardsScreen) = inAppBrowserState.collect(ViewStateCollector(screen,21))

    suspend fun case23(inAppBrowserState: LoadingStateHolder, screen: HelpersScreen) = inAppBrowserState.collect(ViewStateCollector(screen,3))

    suspend fun case24(inAppBrowserState: LoadingStateHolder, screen: PartPayScreen) = inAppBrowserState.collect(FlowValueCollector(screen,0))

    /**
     * The repository work runs inside withContext(Dispatchers.IO) through IoSuspendBlock with
     * selector 9. Its result is then handed to state.j back on the caller's context.
     */
    suspend fun case25(viewModel: RedirectPayInBankViewModel) {
        val state = viewModel.state
        val repository = viewModel.repository
        state.j(withContext(Dispatchers.IO, IoSuspendBlock(repository, null, 9)))
    }

    suspend fun case26(dialogOrderDetails: c9.X_2, screen: ErrorScreen) = dialogOrderDetails.collect(ActionCollector(screen,0))

    /**
     * This uses the same fragment and collector type as case28. The two differ only in the holder
     * type (c9.n0_2 or c9.p0_2) and the integer (0 or 2).
     */
    suspend fun case27(dialogOrderDetails: c9.n0_2, fragment: PhoneNumberFragment) = dialogOrderDetails.collect(PhoneNumberCollector(fragment,0))

    suspend fun case28(dialogOrderDetails: c9.p0_2, fragment: PhoneNumberFragment) = dialogOrderDetails.collect(PhoneNumberCollector(fragment,2))

    suspend fun case29(dialogOrderDetails: d9.n_2, screen: WebViewScreen) = dialogOrderDetails.collect(ViewStateCollector(screen,4))
}
