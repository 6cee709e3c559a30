/*
 * Builds the loading step's view model and its logic. The first Out shows Loading and waits. Each
 * request action is turned into a RegistrationInput, either an identifier input from the origin or
 * an OAuth credential map. It is sent to the repository, and the answer returns as a private
 * Answered or Failed action. Answered maps the process onto an effect for the screen. Failed shows
 * an Error that keeps the original action, so Retry can replay it through invoke.
 */
package ru.evtatia.sdk.auth.loading.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationIdentifierInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationOauthInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.loading.LoadAction
import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.presentation.LoadingEffect
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the loading step's view model: LoadingScreenFactory's first Out, then LoadingLogic. */
internal class LoadingLogicFactory(
    private val repository: RegistrationRepository,
    private val origin: Origin,
) : ViewModelProvider.Factory {

    /**
     * Builds the logic for given dependencies. The view model's logic lambda calls this create, so
     * both paths make the same LoadingLogic.
     */
    fun create(dependencies: RuntimeViewModelDependencies<LoadingState, LoadingAction, LoadingEffect>) =
        LoadingLogic(dependencies, repository, origin)

    /**
     * Every call builds a new RuntimeViewModel, whatever class is asked for. The cast fits it to
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<LoadingState, LoadingAction, LoadingEffect>(
            "Loading",
            initial = { dependencies -> Out(LoadingState.Loading) { LoadingScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> create(dependencies) },
        ) as T
}

/**
 * The loading step: starts a process on the sign-in server from [origin], or goes on with one with
 * what an outside service gave, and passes on the step that the server names: an outside service
 * to the screen, any other step to the nav host. A failed request shows Error, whose Retry repeats
 * it.
 */
internal class LoadingLogic(
    private val dependencies: RuntimeViewModelDependencies<LoadingState, LoadingAction, LoadingEffect>,
    private val repository: RegistrationRepository,
    private val origin: Origin,
) : (LoadingState, LoadingAction) -> Out<LoadingState, LoadingAction> {

    /**
     * The OAuth actions pass the uri's "code" query parameter, which is null when the uri lacks
     * it. That null value is still put in the map.
     */
    override fun invoke(state: LoadingState, action: LoadingAction): Out<LoadingState, LoadingAction> = when (action) {
        is LoadAction -> request(action, RegistrationIdentifierInput(RegistrationType.IDENTIFIER, origin))
        is LoadingAction.OauthUri ->
            request(action, oauth("code" to action.uri.getQueryParameter("code"), "redirectUrl" to action.redirectUrl))
        is LoadingAction.OauthCode -> request(action, oauth("code" to action.uri.getQueryParameter("code")))
        is LoadingAction.VkId ->
            request(action, oauth("silentToken" to action.silentToken, "uuid" to action.uuid, "redirectUrl" to action.redirectUri))
        is Answered -> Out(state) {
            output { dependencies.showEffect(action.process.toEffect()) }
            input(dependencies.source)
        }
        is Failed -> Out(LoadingState.Error(action.failure, action.request)) { input { dependencies.showState(this.state) } }
        // Retry replays the stored action with the state reset to Loading. For example, Error(f,
        // OauthCode(uri)) sends the same uri again. Retry in any other state is skipped.
        LoadingAction.Retry -> if (state is LoadingState.Error) invoke(LoadingState.Loading, state.action) else Out.skip(state, dependencies.source)
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * Each pair becomes one map entry, and values may be null. For a repeated key, mapOf keeps the
     * last value.
     */
    private fun oauth(vararg credentials: Pair<String, String?>) =
        RegistrationOauthInput(RegistrationType.LOGIN_OAUTH, mapOf(*credentials))

    /** Shows progress while [input] goes to the server; the answer comes back as the next action. */
    private fun request(action: LoadingAction, input: RegistrationInput) = Out<LoadingState, LoadingAction>(LoadingState.Loading) {
        // Progress is shown before the request starts, so the screen moves to Loading even when
        // the request fails quickly.
        input { dependencies.showState(state) }
        input {
            // Failed carries the original action so that the Error state can hold it for Retry.
            repository.fetchProcess(input).fold({ Answered(it.process) }, { Failed(it.toFailure(), action) })
        }
    }

    /**
     * The order of the branches matters. Any process that is not LoginProcessEnterOauthCode opens
     * the password step. After that check, the provider decides: null gives OpenOAuth2 with the
     * url, VK gives VkIdAuth, and any other provider gives OauthCodeAuth with the url.
     */
    private fun Process.toEffect(): LoadingEffect = when {
        this !is LoginProcessEnterOauthCode -> LoadingEffect.OpenEnterPassword(this)
        provider == null -> LoadingEffect.OpenOAuth2(url, this)
        provider == OauthServiceProvider.VK -> LoadingEffect.VkIdAuth(this)
        else -> LoadingEffect.OauthCodeAuth(url, this)
    }

    /**
     * Private actions: only request can create them, so they reach invoke only as answers from the
     * repository.
     */
    private class Answered(val process: Process) : LoadingAction()

    private class Failed(val failure: Failure, val request: LoadingAction) : LoadingAction()
}
