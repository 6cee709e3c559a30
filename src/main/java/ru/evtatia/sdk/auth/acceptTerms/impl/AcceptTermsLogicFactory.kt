/*
 * Builds the terms step on the march RuntimeViewModel. The factory supplies an initial Out that
 * shows a non-progress state, and AcceptTermsBusinessLogic as the reducer that maps each state and
 * action to the next Out. An AcceptTermsAccepted shows progress and calls acceptTerms, turning
 * either outcome into a private Answered action. The reducer handles Answered by emitting its
 * effect and showing a non-progress state again.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAccepted
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAction
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEffect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsState
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the terms step's view model: AcceptTermsScreenFactory's first Out, then AcceptTermsBusinessLogic. */
internal class AcceptTermsLogicFactory(private val repository: RegistrationRepository) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever class is requested, a RuntimeViewModel comes back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AcceptTermsState, AcceptTermsAction, AcceptTermsEffect>(
            "AcceptTerms",
            initial = { dependencies -> Out(AcceptTermsState(isProgress = false)) { AcceptTermsScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> AcceptTermsBusinessLogic(dependencies, repository) },
        ) as T
}

/** The terms step's first Out: shows the terms and waits for the user. */
internal object AcceptTermsScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<AcceptTermsState, AcceptTermsAction, AcceptTermsEffect>,
        builder: Out.Builder<AcceptTermsState, AcceptTermsAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}

/** The terms step: sends the acceptance, then opens the next step, or shows why the server refused it. */
internal class AcceptTermsBusinessLogic(
    private val dependencies: RuntimeViewModelDependencies<AcceptTermsState, AcceptTermsAction, AcceptTermsEffect>,
    private val repository: RegistrationRepository,
) : (AcceptTermsState, AcceptTermsAction) -> Out<AcceptTermsState, AcceptTermsAction> {

    /**
     * Any other action, including the bare AcceptTermsAction the screen sends when it opens, falls
     * to Out.skip with the current state.
     */
    override fun invoke(state: AcceptTermsState, action: AcceptTermsAction): Out<AcceptTermsState, AcceptTermsAction> = when (action) {
        is AcceptTermsAccepted -> Out(AcceptTermsState(isProgress = true)) {
            input { dependencies.showState(this.state) }
            input {
                // Both outcomes keep the action's processType on the Answered action they produce.
                repository.acceptTerms(action.processId)
                    .fold({ Answered(AcceptTermsEffect.Next(it), action.processType) }, { Answered(AcceptTermsEffect.ShowFailure(it.toFailure()), action.processType) })
            }
        }
        is Answered -> Out(AcceptTermsState(isProgress = false)) {
            // The effect is output before the state is shown; Next carries the Process that
            // acceptTerms returned, for its next step.
            output { dependencies.showEffect(action.effect) }
            input { dependencies.showState(this.state) }
        }
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * Being private, it can only come from the acceptTerms result above, which it carries back
     * through the reducer.
     */
    private class Answered(val effect: AcceptTermsEffect, processType: ProcessType) : AcceptTermsAction(processType)
}
