/*
 * Builds the composable content for the info destination and wires navigation for its outcomes. A
 * view model factory is assembled from a sign-in repository built on the DI component's signInApi
 * and accountToken. The view model is fetched under the key QrAuthInfo from the current
 * ViewModelStoreOwner. A new factory is created on every recomposition, but the provider uses it
 * only when no view model is stored under that key yet. AuthInfoScreen receives two callbacks: one
 * navigates to AuthFailure, passing the value only when it is a Failure and null otherwise, and
 * the other navigates to AuthSuccess.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.qrAuth.info.InfoEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoState
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoAction
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.info.presentation.AuthInfoScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

// Destination content for QrAuthRoute.AuthInfo.
internal fun qrAuthInfoScreen(
    config: Config,
    utils: ResourceMapper,
    navController: NavHostController,
    diComponent: QrAuthComponent
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val route = remember {
        // Decoded once per entry via remember; this supplies the processId handed to
        // AuthInfoScreen.
        navBackStackEntry.toRoute<QrAuthRoute.AuthInfo>()
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
    val factory = QrAuthInfoViewModelFactory(
        QrAuthInfoInteractor(
            SignInRepository(diComponent.signInApi, diComponent.accountToken)
        )
    )
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory)
        .get("QrAuthInfo", RuntimeViewModel::class.java)

    @Suppress("UNCHECKED_CAST")
    AuthInfoScreen(
        viewModel as RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>,
        route,
        config,
        utils,
        { failure -> navController.navigate(QrAuthRoute.AuthFailure(failure as? Failure)) },
        { navController.navigate(QrAuthRoute.AuthSuccess) }
    )
}
