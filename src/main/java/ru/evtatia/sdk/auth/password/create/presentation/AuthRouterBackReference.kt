/*
 * Wraps the router's back navigation as a plain no-argument function, so callers can invoke it
 * directly.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions

internal class AuthRouterBackReference(
    private val router: AuthNavigationActions
) : Function0<Unit> {
    override fun invoke() {
        router.back()
    }
}
