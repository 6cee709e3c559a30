/*
 * Runs the password-finish step, whose only state is PasswordFinishContent. The logic stores the
 * process type from PasswordFinishProcessAction and, on DoneClick, posts a PasswordFinishEffect
 * carrying it; the process action must come first, or the effect carries null.
 */
package ru.evtatia.sdk.auth.password.finish.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect
import ru.evtatia.sdk.auth.password.finish.PasswordFinishProcessAction
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishContent
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishLambdaContract
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the password-finish step's view model. */
internal class PasswordFinishLogicFactory : ViewModelProvider.Factory {

    /**
     * Ignores modelClass; the unchecked cast only holds when the caller asks for this
     * RuntimeViewModel type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PasswordFinishLambdaContract, PasswordFinishAction, PasswordFinishEffect>(
            "PasswordFinish",
            initial = { dependencies -> Out(PasswordFinishContent) { PasswordFinishScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> PasswordFinishLogic(dependencies) },
        ) as T
}

/** The password-finish step: remembers which process it ends, and ends it when the user is done. */
internal class PasswordFinishLogic(
    private val dependencies: RuntimeViewModelDependencies<PasswordFinishLambdaContract, PasswordFinishAction, PasswordFinishEffect>,
) : (PasswordFinishLambdaContract, PasswordFinishAction) -> Out<PasswordFinishLambdaContract, PasswordFinishAction> {

    /**
     * Null until the first PasswordFinishProcessAction; a later one overwrites it. The screen
     * treats a null type like any type other than CHANGE_PASSWORD and resets the flow.
     */
    private var processType: ProcessType? = null

    override fun invoke(state: PasswordFinishLambdaContract, action: PasswordFinishAction) = when (action) {
        is PasswordFinishProcessAction -> {
            processType = action.processType
            // Recording the type changes nothing on screen, so the state is kept as it is.
            Out.skip(state, dependencies.source)
        }
        PasswordFinishAction.DoneClick -> Out<PasswordFinishLambdaContract, PasswordFinishAction>(state) {
            // The state is kept; the output step posts the effect before input hands control back
            // to dependencies.source.
            output { dependencies.showEffect(PasswordFinishEffect(processType)) }
            input(dependencies.source)
        }
        else -> Out.skip(state, dependencies.source)
    }
}
