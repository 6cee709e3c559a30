package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterModel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

/** Tells the step's logic that the screen opened for the route's process. */
internal class PasswordEnterStartEffect(
    private val viewModel: RuntimeViewModel<PasswordEnterModel, PasswordEnterAction, PasswordEnterEffect>,
    private val route: AuthRoute.PasswordEnter,
) {
    operator fun invoke() = viewModel.handleAction(PasswordEnterAction.Init(route.processType))
}
