/*
 * Builds the help screen's view model around one state that never changes. The start shows
 * ConfirmationHelpState through ConfirmationHelpScreenFactory, and the logic answers every action
 * with that same state. Only HelpClick adds an output that shows the OpenFeedback effect. Every
 * action, HelpClick or not, then ends by taking input from dependencies.source again.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpAction
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the help screen's view model: the help's first Out, then each help request opens the feedback page. */
internal class ConfirmationHelpLogicFactory : ViewModelProvider.Factory {

    /**
     * modelClass is not read. create always builds the "ConfirmationHelp" RuntimeViewModel and
     * casts it to whatever T the caller names, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<ConfirmationHelpState, ConfirmationHelpAction, ConfirmationHelpEffect>(
            "ConfirmationHelp",
            initial = { dependencies -> Out(ConfirmationHelpState) { ConfirmationHelpScreenFactory.create(dependencies, this) } },
            logic = { dependencies ->
                { state, action ->
                    Out(state) {
                        // The effect is added to the Out before the input step. Any action other
                        // than HelpClick adds no output and keeps the state.
                        if (action == ConfirmationHelpAction.HelpClick) output { dependencies.showEffect(ConfirmationHelpEffect.OpenFeedback) }
                        // Runs for every action, HelpClick included, so each Out ends by reading
                        // from dependencies.source, as the first one does.
                        input(dependencies.source)
                    }
                }
            },
        ) as T
}

/** The help screen's first Out: shows the help and waits for the user. */
internal object ConfirmationHelpScreenFactory {
    /**
     * builder.state is the state the Out was built with, here ConfirmationHelpState, so the screen
     * shows that one state before any action comes in.
     */
    fun create(
        dependencies: RuntimeViewModelDependencies<ConfirmationHelpState, ConfirmationHelpAction, ConfirmationHelpEffect>,
        builder: Out.Builder<ConfirmationHelpState, ConfirmationHelpAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
