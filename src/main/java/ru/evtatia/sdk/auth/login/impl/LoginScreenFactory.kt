package ru.evtatia.sdk.auth.login.impl

import ru.evtatia.sdk.auth.login.LoginAction
import ru.evtatia.sdk.auth.login.LoginResult
import ru.evtatia.sdk.auth.login.presentation.LoginUiState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The login step's first Out: shows the empty form and waits for the user. */
internal object LoginScreenFactory {
    fun create(dependencies: RuntimeViewModelDependencies<LoginUiState, LoginAction, LoginResult>, builder: Out.Builder<LoginUiState, LoginAction>) =
        builder.input { dependencies.showState(builder.state) }
}
