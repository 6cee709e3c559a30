/*
 * Builds the navigation graph for the QR authorization flow, which opens on the info route for the
 * given processId and can also reach failure and success routes. QrAuthScreen owns the
 * NavHostController and hands the same controller, config, resource mapper and component to
 * registerRoutes. Only the info destination receives the controller, so moves between routes start
 * from that screen.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlin.reflect.typeOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.router.animation.enterTransition
import ru.evtatia.sdk.auth.router.animation.exitTransition
import ru.evtatia.sdk.auth.router.animation.popEnterTransition
import ru.evtatia.sdk.auth.router.animation.popExitTransition
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Composable
fun QrAuthScreen(
    component: QrAuthComponent,
    config: Config,
    processId: String,
    resourceMapper: ResourceMapper,
) {
    // The controller is remembered, so it and its back stack survive recomposition of this screen.
    val navController = rememberNavController()
    // Every transition between these routes, forward and back, uses the shared animation values
    // imported from the router package.
    NavHost(
        navController = navController,
        startDestination = QrAuthRoute.AuthInfo(processId),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        registerRoutes(config, resourceMapper, navController, component)
    }
}

private fun NavGraphBuilder.registerRoutes(
    config: Config,
    resourceMapper: ResourceMapper,
    navController: NavHostController,
    component: QrAuthComponent,
) {
    composable<QrAuthRoute.AuthInfo>(content = qrAuthInfoScreen(config, resourceMapper, navController, component))
    // The failure route carries a nullable Failure argument, and the typeMap tells navigation to
    // encode and decode it through FailureNavType with AppJson.
    composable<QrAuthRoute.AuthFailure>(
        typeMap = mapOf(
            typeOf<Failure?>() to FailureNavType(AppJson)
        ),
        content = qrAuthFailureScreen(component)
    )
    composable<QrAuthRoute.AuthSuccess> {
        // QrAuthSuccessDestination returns a composable function value that is called directly
        // here, with this scope, the back stack entry, the current composer and 0, rather than
        // being passed as content.
        QrAuthSuccessDestination(config, component).invoke(this, it, currentComposer, 0)
    }
}
