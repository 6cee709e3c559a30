package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The new-password step's first Out: shows the empty form and waits for the user. */
internal object PasswordCreateScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>,
        builder: Out.Builder<PasswordCreateState, PasswordCreateAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
