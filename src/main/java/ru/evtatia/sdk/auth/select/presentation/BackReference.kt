/*
 * Function object that, when invoked, asks the navigation actions to go back.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions

internal class BackReference(
    private val navigationActions: AuthNavigationActions,
) : () -> Unit {

    override fun invoke() {
        navigationActions.back()
    }
}
