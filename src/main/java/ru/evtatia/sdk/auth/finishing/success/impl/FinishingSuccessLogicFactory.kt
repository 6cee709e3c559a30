/*
 * Runs the last step of a process. The first Out shows IdleResult and waits. An AuthResultAction
 * then ends the flow with its token, shows the access request of the route's application, or asks
 * the repository for the process. The answer comes back as a private Acquired or AcquireFailed
 * action into the same logic. Successes become effects: a signed-in result or the process's next
 * route. A feature failure becomes an effect that opens the failure route. Other failures become
 * shown states. The route supplies the process id, the application info and the social account
 * result.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ProcessAuthorized
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.finishing.success.AcquireAction
import ru.evtatia.sdk.auth.finishing.success.AuthResultAction
import ru.evtatia.sdk.auth.finishing.success.SuccessAction
import ru.evtatia.sdk.auth.finishing.success.SuccessErrorState
import ru.evtatia.sdk.auth.finishing.success.SuccessMessageState
import ru.evtatia.sdk.auth.finishing.success.SuccessRouteState
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthResult
import ru.evtatia.sdk.auth.finishing.success.presentation.ErrorResult
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingResult
import ru.evtatia.sdk.auth.finishing.success.presentation.IdleResult
import ru.evtatia.sdk.auth.finishing.success.presentation.ProcessingResult
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessResult
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.toRoute
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.auth.finishing.success.SuccessResult as FinishingEffect

/**
 * The state is FinishingResult and the effect is the contract's SuccessResult, which is imported
 * as FinishingEffect so it does not clash with the presentation state of the same name.
 */
private typealias Dependencies = RuntimeViewModelDependencies<FinishingResult, SuccessAction, FinishingEffect>

/** Makes the finishing step's view model for [route]: FinishingSuccessScreenFactory's first Out, then FinishingSuccessLogic. */
internal class FinishingSuccessLogicFactory(
    private val repository: RegistrationRepository,
    private val route: AuthRoute.AuthFinishingSuccess,
) : ViewModelProvider.Factory {

    // Every call builds a new RuntimeViewModel, whatever class is asked for. The cast fits it to
    // T.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<FinishingResult, SuccessAction, FinishingEffect>(
            "FinishingSuccess",
            initial = { dependencies -> Out(IdleResult) { FinishingSuccessScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> FinishingSuccessLogic(dependencies, repository, route) },
        ) as T
}

/** The finishing step's first Out: shows progress and waits for the screen to start. */
internal object FinishingSuccessScreenFactory {
    /**
     * Shows IdleResult, the progress state, and waits for the first action from the screen.
     */
    fun create(dependencies: Dependencies, builder: Out.Builder<FinishingResult, SuccessAction>) =
        builder.input { dependencies.showState(builder.state) }
}

/**
 * The end of a process: with an access token the flow ends signed in. Without one, the application
 * that asks for access waits for the user, then the authorization is acquired: the token ends the
 * flow, another step or an error of the process is opened, and a failed request can be tried again.
 */
internal class FinishingSuccessLogic(
    private val dependencies: Dependencies,
    private val repository: RegistrationRepository,
    private val route: AuthRoute.AuthFinishingSuccess,
) : (FinishingResult, SuccessAction) -> Out<FinishingResult, SuccessAction> {

    /**
     * The AcquireFailed branch picks among three outcomes. A FeatureFailure is emitted as an
     * effect that opens AuthFinishingFailure with its error. A ProcessingRequestFailure is shown
     * as ProcessingResult. Any other failure is shown as ErrorResult with the route's application
     * info. Actions not listed are skipped, which keeps the state and reads the source again.
     */
    override fun invoke(state: FinishingResult, action: SuccessAction): Out<FinishingResult, SuccessAction> = when (action) {
        is AuthResultAction -> when {
            // Only a token with non-blank characters ends the flow here. Both "" and "  " fall
            // through to the next branches.
            action.accessToken.isNotBlank() ->
                show(state, SuccessMessageState(AuthResult(action.accessToken, action.processType, action.bindSocialAccountResult)))
            // When the route names an application, its access request is shown and nothing is
            // acquired yet. The step waits for the user's next action.
            route.applicationInfo != null -> Out(SuccessResult(route.applicationInfo)) { input { dependencies.showState(this.state) } }
            else -> acquire(route.processId, action.processType)
        }
        is AcquireAction -> acquire(action.processId, action.processType)
        is Acquired -> {
            // Only ProcessAuthorized carries a token. The social account result comes from the
            // route, not from the action. Any other process is turned into the route of its next
            // step.
            val process = action.process
            if (process is ProcessAuthorized) {
                show(state, SuccessMessageState(AuthResult(process.accessToken, action.processType, route.bindSocialAccountResult)))
            } else {
                show(state, SuccessRouteState(process.toRoute()))
            }
        }
        is AcquireFailed -> when (val failure = action.failure) {
            is FeatureFailure -> show(state, SuccessErrorState(AuthRoute.AuthFinishingFailure(failure.error)))
            is ProcessingRequestFailure -> Out(ProcessingResult(failure)) { input { dependencies.showState(this.state) } }
            else -> Out(ErrorResult(route.applicationInfo, failure)) { input { dependencies.showState(this.state) } }
        }
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * Drops back to IdleResult. The first input shows progress, and the second runs the request
     * and turns its result into the next action. For example, a failure becomes
     * AcquireFailed(failure) and is then handled by invoke.
     */
    private fun acquire(processId: String, processType: ProcessType) = Out<FinishingResult, SuccessAction>(IdleResult) {
        input { dependencies.showState(this.state) }
        input {
            // The processType travels inside Acquired because the repository answer does not give
            // it, and the authorized branch needs it to build the AuthResult.
            repository.requestProcess(processId).fold({ Acquired(it, processType) }, { AcquireFailed(it.toFailure()) })
        }
    }

    /**
     * Keeps the given state, emits the effect once, and listens to the source again for more
     * actions.
     */
    private fun show(state: FinishingResult, effect: FinishingEffect) = Out<FinishingResult, SuccessAction>(state) {
        output { dependencies.showEffect(effect) }
        input(dependencies.source)
    }

    /**
     * Private actions: only acquire can create them, so they reach invoke only as answers to a
     * request.
     */
    private class Acquired(val process: Process, val processType: ProcessType) : SuccessAction()

    private class AcquireFailed(val failure: Failure) : SuccessAction()
}
