package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterModel
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The password step's first Out: shows the empty form and waits for the user. */
internal object PasswordEnterScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<PasswordEnterModel, PasswordEnterAction, PasswordEnterEffect>,
        builder: Out.Builder<PasswordEnterModel, PasswordEnterAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
