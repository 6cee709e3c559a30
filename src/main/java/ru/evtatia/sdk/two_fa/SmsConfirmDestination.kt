/*
 * Hosts the SMS confirmation step. SmsConfirmScreen gets the config, the SmsConfirmMarker as
 * interactor, and an SmsConfirmDispatcher wrapping an optional analytics store. Its callbacks
 * forward back and success to the caller, or push the help route for a session type.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmDispatcher
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmMarker
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmStore
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class SmsConfirmDestination(

    private val config: Config,

    private val smsConfirmDependencies: SmsConfirmMarker,

    private val helper: ResourceMapper,

    private val analyticsLogger: AnalyticsLogger?,

    private val onBack: () -> Unit,

    private val onSuccessConfirm: () -> Unit,

    private val navController: NavController,

    ) : DestinationContent {

    @Composable
    override fun content(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The store exists only when a logger was given; otherwise the dispatcher is built with
        // null. Neither is remembered, so both are rebuilt on every recomposition of content.
        val smsConfirmStore = analyticsLogger?.let {
            SmsConfirmStore(it)
        }
        SmsConfirmScreen(
            config = config,
            interactor = smsConfirmDependencies,
            resourceMapper = helper,
            factory = SmsConfirmDispatcher(smsConfirmStore),
            onBack = {
                onBack()
            },
            onSuccessConfirm = {
                onSuccessConfirm()
            },
            onShowHelp = { sessionType ->
                navController.navigateToConfirmationHelp(sessionType)
            },
        )
    }

    /**
     * Navigates without pop options, so the SMS entry stays beneath the help screen and back from
     * help returns here.
     */
    private fun NavController.navigateToConfirmationHelp(
        sessionType: SessionType,
    ) {
        navigate(Route.ConfirmationHelp(sessionType))
    }
}
