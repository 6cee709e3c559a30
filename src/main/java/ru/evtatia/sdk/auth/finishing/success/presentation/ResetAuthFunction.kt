/*
 * Callable that resets the auth navigation; the screen uses it when its access dialog is dismissed
 * without a button.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions

class ResetAuthFunction(
    private val navigationActions: AuthNavigationActions
) : () -> Unit {
    override fun invoke() {
        navigationActions.reset()
    }
}
