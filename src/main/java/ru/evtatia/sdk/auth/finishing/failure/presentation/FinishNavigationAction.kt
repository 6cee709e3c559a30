package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions

/**
 * Closes the auth flow, depending on whether it runs in [AuthEntryActivity].
 */
internal class FinishNavigationAction(
    private val activity: Activity,
    private val navigation: DefaultNavigationActions,
) : () -> Unit {

    /**
     * Being a () -> Unit, this can be passed directly as a click callback. The root/nested branch
     * has to stay in sync with the Finish effect handling.
     */
    override fun invoke() {
        if (activity is AuthEntryActivity) {
            // root world
            navigation.finishRootAuth()
        } else {
            // nested world
            navigation.finishNestedAuth()
        }
    }
}
