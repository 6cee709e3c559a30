/*
 * Wraps navigationActions.back() as a function object, so it can be remembered and passed as an
 * onBack callback.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions

internal class BackNavigationReference(
    private val navigationActions: AuthNavigationActions,
) : () -> Unit {

    override fun invoke() {
        navigationActions.back()
    }
}
