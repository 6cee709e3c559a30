/*
 * Builds the two-factor navigation graph: a NavHost that starts at Route.EntryPoint, with
 * destinations for SMS, e-mail, phone call and confirmation help. The entry point reports the
 * ordered ways of confirmation; the first is opened and replaces the entry point, and the rest go
 * into one list kept for the composition. The phone-call destination receives that list too.
 * onSuccessConfirm and onBack are passed to the entry point and to the three confirmation
 * destinations, but not to the help destination.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmDependencies
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointRepository
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmMarker
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** The two-factor NavHost: the entry point, then the confirmation screens of the process. */
internal object StateMappers {

    /**
     * [onSuccessConfirm] follows a confirmed process, [onBack] leaves without one. The ways of confirmation not
     * yet opened wait in one list for the phone-call screens.
     */
    @Composable
    fun EntryPointScreen(
        entryPointInteractor: EntryPointRepository,
        smsConfirmGateway: SmsConfirmMarker,
        phoneCallInteractor: PhoneCallDependencies,
        emailConfirmInteractor: EmailConfirmDependencies,
        config: Config,
        resourceMapper: ResourceMapper,
        twoFaAnalyticsLogger: AnalyticsLogger?,
        onSuccessConfirm: () -> Unit,
        onBack: () -> Unit,
    ) {
        // The controller and its back stack survive recomposition.
        val navController = rememberNavController()
        // Remembered without a key, so the same list object lives as long as this composition. It
        // is a plain list, not snapshot state, so changing it triggers no recomposition.
        val sessionTypes = remember { mutableListOf<SessionType>() }
        // Going forward, the new screen slides in from the right, since the offset is its full
        // width, and the old one slides out to the left; popping runs the reverse.
        NavHost(
            navController = navController,
            startDestination = Route.EntryPoint,
            enterTransition = { slideInHorizontally { it } },
            exitTransition = { slideOutHorizontally { -it } },
            popEnterTransition = { slideInHorizontally { -it } },
            popExitTransition = { slideOutHorizontally { it } },
        ) {
            buildGraph(
                config, entryPointInteractor, resourceMapper, sessionTypes, navController, onSuccessConfirm, onBack,
                smsConfirmGateway, twoFaAnalyticsLogger, emailConfirmInteractor, phoneCallInteractor,
            )
        }
    }

    private fun NavGraphBuilder.buildGraph(
        config: Config,
        entryPointRepository: EntryPointRepository,
        resourceMapper: ResourceMapper,
        sessionTypes: MutableList<SessionType>,
        navController: NavController,
        onSuccessConfirm: () -> Unit,
        onBack: () -> Unit,
        smsConfirm: SmsConfirmMarker,
        analyticsLogger: AnalyticsLogger?,
        emailConfirmDependencies: EmailConfirmDependencies,
        phoneCallDependencies: PhoneCallDependencies,
    ) {
        // options must not be empty, because first() throws on an empty list. For example, options
        // [A, SMS, EMAIL], where A is neither SMS nor EMAIL, leave [SMS, EMAIL] in the list and
        // open A.
        composable<Route.EntryPoint> {
            EntryPointScreen(config, entryPointRepository, resourceMapper, onNavigate = { options ->
                sessionTypes.clear()
                sessionTypes.addAll(options.drop(1))
                navController.openSession(options.first(), sessionTypes)
            }, onBack = onBack)
        }
        composable<Route.SmsConfirm> {
            // A new destination object is built each time this entry composes, and is given the
            // entry's animation scope and back stack entry.
            SmsConfirmDestination(config, smsConfirm, resourceMapper, analyticsLogger, onBack, onSuccessConfirm, navController).content(this, it)
        }
        composable<Route.EmailConfirm> {
            EmailConfirmDestination(analyticsLogger, config, emailConfirmDependencies, resourceMapper, navController, onBack, onSuccessConfirm).content(this, it)
        }
        composable<Route.PhoneCall> {
            // Receives the shared list itself, not a copy.
            PhoneCallDestination(config, phoneCallDependencies, resourceMapper, analyticsLogger, onBack, onSuccessConfirm, sessionTypes, navController)
                .content(this, it)
        }
        composable<Route.ConfirmationHelp> {
            // Gets only the config and the controller.
            ConfirmationHelpDestination(config, navController).content(this, it)
        }
    }

    /** The first way replaces the entry point; a phone call takes the next way in the list as its own. */
    private fun NavController.openSession(type: SessionType, sessionTypes: MutableList<SessionType>) {
        // Every type other than SMS and EMAIL, UNKNOWN_ENUM included, opens a phone call. The call
        // takes the next way from the list, so in the example [SMS, EMAIL] it becomes
        // PhoneCall(SMS) and leaves [EMAIL]; with an empty list it takes UNKNOWN_ENUM.
        val route = when (type) {
            SessionType.SMS -> Route.SmsConfirm
            SessionType.EMAIL -> Route.EmailConfirm
            else -> Route.PhoneCall(sessionTypes.removeFirstOrNull() ?: SessionType.UNKNOWN_ENUM)
        }
        // Removing EntryPoint from the back stack means going back from the first confirmation
        // screen leaves the graph instead of returning to the entry point.
        navigate(route) { popUpTo(Route.EntryPoint) { inclusive = true } }
    }
}
