/*
 * Builds the view model for an outside account that has no account here. It starts in
 * NotFoundStateLoading, waiting for the user. Creating an account calls
 * RegistrationRepository.connectOauthAccount while NotFoundStateRetry shows. A process in the
 * answer becomes an effect that either opens its page or navigates to its route, and a failure
 * leaves NotFoundStateError on screen. Signing in another way emits a CloseEffect targeting
 * AuthRoute.AuthLoading.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.oauth.notFound.CloseEffect
import ru.evtatia.sdk.auth.oauth.notFound.ExternalUrlEffect
import ru.evtatia.sdk.auth.oauth.notFound.NavigateEffect
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundAction
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundEffect
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundStateError
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundStateLoading
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundStateRetry
import ru.evtatia.sdk.auth.oauth.notFound.ProcessIdLoadAction
import ru.evtatia.sdk.auth.oauth.notFound.ProcessIdRetryAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.toRoute
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

private typealias Dependencies = RuntimeViewModelDependencies<NotFoundState, NotFoundAction, NotFoundEffect>

/** Makes the OAuth not-found step's view model: OauthNotFoundScreenFactory's first Out, then OauthNotFoundLogic. */
internal class OauthNotFoundLogicFactory(private val repository: RegistrationRepository) : ViewModelProvider.Factory {

    // Unchecked cast: any class that is asked for gets this RuntimeViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<NotFoundState, NotFoundAction, NotFoundEffect>(
            "OauthNotFound",
            initial = { dependencies -> Out(NotFoundStateLoading) { OauthNotFoundScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> OauthNotFoundLogic(dependencies, repository) },
        ) as T
}

/** The not-found step's first Out: shows the step and waits for the user. */
internal object OauthNotFoundScreenFactory {
    fun create(dependencies: Dependencies, builder: Out.Builder<NotFoundState, NotFoundAction>) =
        builder.input { dependencies.showState(builder.state) }
}

/**
 * The OAuth not-found step: has an account created for the outside service's account and opens the
 * step the server answers with; a failure shows an error whose retry tries again. Signing in another
 * way starts over.
 */
internal class OauthNotFoundLogic(
    private val dependencies: Dependencies,
    private val repository: RegistrationRepository,
) : (NotFoundState, NotFoundAction) -> Out<NotFoundState, NotFoundAction> {

    /**
     * A LoginProcessEnterOauthCode answer becomes ExternalUrlEffect with its url, and any other
     * process becomes NavigateEffect to its route, with the state back at NotFoundStateLoading.
     * ProcessIdRetryAction keeps the state and closes to AuthLoading, which is not added to the
     * back stack.
     */
    override fun invoke(state: NotFoundState, action: NotFoundAction): Out<NotFoundState, NotFoundAction> = when (action) {
        is ProcessIdLoadAction -> Out(NotFoundStateRetry) {
            // The first input shows NotFoundStateRetry; the second makes the request, whose result
            // is the next action.
            input { dependencies.showState(this.state) }
            // Success becomes Connected with the next process. Any error becomes Failed, and its
            // details are dropped.
            input { repository.connectOauthAccount(action.processId).fold(::Connected) { Failed } }
        }
        is Connected -> show(NotFoundStateLoading, action.process.let { if (it is LoginProcessEnterOauthCode) ExternalUrlEffect(it.url) else NavigateEffect(it.toRoute()) })
        // A failure only changes the state and sends no effect. A ProcessIdLoadAction from the
        // error view tries again.
        Failed -> Out(NotFoundStateError) { input { dependencies.showState(this.state) } }
        is ProcessIdRetryAction -> show(state, CloseEffect(AuthRoute.AuthLoading(isAddedToBackStack = false)))
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * Shared by Connected and ProcessIdRetryAction: it keeps the given state, sends the effect and
     * shows the state again.
     */
    private fun show(state: NotFoundState, effect: NotFoundEffect) = Out<NotFoundState, NotFoundAction>(state) {
        output { dependencies.showEffect(effect) }
        input { dependencies.showState(this.state) }
    }

    private class Connected(val process: Process) : NotFoundAction

    /**
     * An object, because it carries nothing from the error.
     */
    private data object Failed : NotFoundAction
}
