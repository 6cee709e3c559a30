/*
 * Builds the failure step's view model, which opens with the given details as its content and
 * answers every user action with one effect. The first Out shows that content state and waits for
 * input. After that, the logic keeps the state as it is, emits the effect mapped from the action,
 * and listens to the source again. Because actions map one to one onto effects, what a sheet, a
 * call or an e-mail actually does is left to whoever handles the effects.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.finishing.failure.CallSupportAction
import ru.evtatia.sdk.auth.finishing.failure.DialSupport
import ru.evtatia.sdk.auth.finishing.failure.EmailSupportAction
import ru.evtatia.sdk.auth.finishing.failure.Finish
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureAction
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureContent
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureEffect
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureState
import ru.evtatia.sdk.auth.finishing.failure.PrimaryAction
import ru.evtatia.sdk.auth.finishing.failure.SecondaryAction
import ru.evtatia.sdk.auth.finishing.failure.SendEmail
import ru.evtatia.sdk.auth.finishing.failure.ShowSheet
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the failure step's view model, whose content tells [details]: each action of the user asks for its effect. */
internal class FinishingFailureLogicFactory(private val details: String) : ViewModelProvider.Factory {

    /**
     * The cast is needed because the provider asks for any ViewModel type T, while this factory
     * returns a RuntimeViewModel whatever modelClass is passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<FinishingFailureState, FinishingFailureAction, FinishingFailureEffect>(
            "FinishingFailure",
            initial = { dependencies -> Out(FinishingFailureContent(details)) { FinishingFailureScreenFactory.create(dependencies, this) } },
            logic = { dependencies ->
                { state, action ->
                    Out(state) {
                        // The state is passed through unchanged, so the screen stays as it is. The
                        // effect is emitted first, and then the step goes back to reading the
                        // source for the next action.
                        output { dependencies.showEffect(action.effect()) }
                        input(dependencies.source)
                    }
                }
            },
        ) as T

    /**
     * An exhaustive when over the sealed action type, so a new action without a branch fails to
     * compile. For example, SecondaryAction gives Finish and CallSupportAction gives DialSupport.
     */
    private fun FinishingFailureAction.effect() = when (this) {
        PrimaryAction -> ShowSheet
        SecondaryAction -> Finish
        CallSupportAction -> DialSupport
        EmailSupportAction -> SendEmail
    }
}

/** The failure step's first Out: shows the failure and waits for the user. */
internal object FinishingFailureScreenFactory {
    /**
     * Shows the builder's current state, which is the details content on first start, and then
     * waits for the screen's input.
     */
    fun create(
        dependencies: RuntimeViewModelDependencies<FinishingFailureState, FinishingFailureAction, FinishingFailureEffect>,
        builder: Out.Builder<FinishingFailureState, FinishingFailureAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
