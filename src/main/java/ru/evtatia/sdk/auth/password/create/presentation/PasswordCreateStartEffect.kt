/*
 * Starts the password-create step: when invoked as a suspend function of a coroutine scope, it
 * hands the view model one PasswordCreateAction carrying the route's process type.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

/** Tells the step's logic that the screen opened for the route's process. */
internal class PasswordCreateStartEffect(
    private val viewModel: RuntimeViewModel<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>,
    private val route: AuthRoute.PasswordCreate,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the whole effect is this one call to handleAction.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleAction(PasswordCreateAction(route.processType))
}
