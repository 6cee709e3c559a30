package ru.evtatia.sdk.auth.password.finish.impl

import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishLambdaContract
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The password-finish step's first Out: shows that the password is set and waits for the user. */
internal object PasswordFinishScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<PasswordFinishLambdaContract, PasswordFinishAction, PasswordFinishEffect>,
        builder: Out.Builder<PasswordFinishLambdaContract, PasswordFinishAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
