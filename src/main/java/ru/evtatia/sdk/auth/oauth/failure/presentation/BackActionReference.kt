/*
 * A () -> Unit callback that calls back() on the given AuthNavigationActions.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions

internal class BackActionReference(
    private val receiver: AuthNavigationActions
) : () -> Unit {
    override fun invoke() {
        receiver.back()
    }
}
