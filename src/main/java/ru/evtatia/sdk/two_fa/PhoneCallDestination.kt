/*
 * Hosts the phone call confirmation step and moves on to the next factor when the screen asks.
 * This screen's session type comes from the Route.PhoneCall entry. The MutableList of pending
 * session types is shared state, and each navigation request shortens it by one from the head.
 * Every onward move clears the back stack up to and including the graph's start destination.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallStore
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreen
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class PhoneCallDestination(
    private val config: Config,
    private val phoneCallDependencies: PhoneCallDependencies,
    private val helper: ResourceMapper,
    private val analyticsLogger: AnalyticsLogger?,
    private val onBack: () -> Unit,
    private val onSuccessConfirm: () -> Unit,
    private val sessionTypes: MutableList<SessionType>,
    private val navController: NavController,
) : DestinationContent {

    @Composable
    override fun content(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val destined: Route.PhoneCall = backStackEntry.toRoute()
        // nextSessionType may be null and is passed through unchanged as initSession.
        val initSession: SessionType? = destined.nextSessionType
        val phoneCallStore = analyticsLogger?.let { PhoneCallStore(it) }
        PhoneCallScreen(
            config = config,
            phoneCallDependencies = phoneCallDependencies,
            helper = helper,
            initSession = initSession,
            analyticsLogger = phoneCallStore,
            onBack = {
                onBack()
            },
            onSuccessConfirm = {
                onSuccessConfirm()
            },
            onNavigate = { nextSessionType ->
                navController.navigateToPhoneCallRoute(
                    sessionTypes,
                    nextSessionType
                )
            },
        )
    }

    private fun NavController.navigateToPhoneCallRoute(
        list: MutableList<SessionType>,
        nextSessionType: SessionType?
    ) {
        // The queued session type is consumed here and handed to a following phone call route
        val typeSession = if (list.isNotEmpty()) {
            // This runs for every target, so each onward request shortens the list by one. An
            // empty list yields UNKNOWN_ENUM rather than throwing.
            list.removeAt(0)
        } else {
            SessionType.UNKNOWN_ENUM
        }
        // Example: with list [SMS] and nextSessionType PHONE_CALL, SMS is removed from the list
        // and Route.PhoneCall(SMS) is opened.
        when (nextSessionType) {
            SessionType.SMS -> {
                navigateWithOptions(Route.SmsConfirm)
            }

            SessionType.EMAIL -> {
                navigateWithOptions(Route.EmailConfirm)
            }

            SessionType.PHONE_CALL -> {
                navigateWithOptions(Route.PhoneCall(typeSession))
            }

            else -> {
                // A null nextSessionType or UNKNOWN_ENUM also lands here.
                throw IllegalArgumentException("this SessionType not supported")
            }
        }
    }

    /**
     * popUpTo with inclusive removes the start destination as well, so after navigating only the
     * new route remains in this graph's back stack.
     */
    private fun NavController.navigateWithOptions(route: Any) {
        navigate(route) {
            popUpTo(graph.startDestinationId) { inclusive = true }
        }
    }
}
