/*
 * Shows the confirmation help screen for the session type decoded from the Route.ConfirmationHelp
 * back stack entry, with the help action's visibility taken from Config; back simply pops this
 * entry.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.domain.SessionType

internal class ConfirmationHelpDestination(
    private val config: Config,

    private val navController: NavController,

    ) : DestinationContent {

    @Composable
    override fun content(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // toRoute decodes the entry's arguments into the route class, so this content must only be
        // registered for Route.ConfirmationHelp.
        val destined: Route.ConfirmationHelp = backStackEntry.toRoute()

        val sessionType: SessionType = destined.sessionType

        val confirmationHelpActionVisible = config.confirmationHelpActionVisible

        ConfirmationHelpScreen(
            sessionType = sessionType,
            confirmationHelpActionVisible = confirmationHelpActionVisible,
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
