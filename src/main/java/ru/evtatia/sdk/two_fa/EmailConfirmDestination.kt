/*
 * Hosts the email confirmation step: EmailConfirmController receives the shared config,
 * dependencies and resource mapper. Its help callback pushes the help route for a session type,
 * while its back and success callbacks are forwarded to the caller's lambdas. Analytics effects
 * are tracked only when an AnalyticsLogger was supplied.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmDependencies
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmStore
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmController
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class EmailConfirmDestination(
    private val analyticsLogger: AnalyticsLogger?,
    private val config: Config,
    private val emailConfirmDependencies: EmailConfirmDependencies,
    private val helper: ResourceMapper,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val onSuccessConfirm: () -> Unit,

    ) : DestinationContent {

    @Composable
    override fun content(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // With a null logger the store is null, so the controller gets no effects tracker. The
        // store is not remembered, so a new one is built on each recomposition.
        val emailConfirmStore = analyticsLogger?.let { EmailConfirmStore(it) }
        EmailConfirmController(
            config = config,
            interactor = emailConfirmDependencies,
            resourceMapper = helper,
            effectsTracker = emailConfirmStore,
            onShowHelp = { sessionType ->
                navController.navigateToConfirmationHelp(sessionType)
            },
            onBack = {
                onBack()
            },
            onSuccessConfirm = {
                onSuccessConfirm()
            },
        )
    }

    /**
     * Pushes the help route on top of the email screen without pop options, so back from help
     * returns here.
     */
    private fun NavController.navigateToConfirmationHelp(
        sessionType: SessionType,
    ) {
        navigate(Route.ConfirmationHelp(sessionType))
    }
}
