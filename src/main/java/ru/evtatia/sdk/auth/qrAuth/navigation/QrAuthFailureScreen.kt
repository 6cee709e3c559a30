/*
 * Builds the composable content for the failure destination. It decodes the typed route from the
 * back stack entry, gets a view model from the current ViewModelStoreOwner, and passes both to
 * FailureScreen. The view model is requested under the fixed key QrAuthFailure, so later
 * compositions against the same store reuse one instance. A missing ViewModelStoreOwner throws
 * IllegalStateException. The cast to the typed RuntimeViewModel is unchecked and holds only if the
 * factory creates that kind.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.failure.FailureAction
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffect
import ru.evtatia.sdk.auth.qrAuth.failure.FailureModel
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.FailureScreen
import ru.evtatia.sdk.march.RuntimeViewModel

// Destination content for QrAuthRoute.AuthFailure.
internal fun qrAuthFailureScreen(
    diComponent: QrAuthComponent
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val route = remember {
        // remember keeps the decoded route across recompositions instead of parsing the arguments
        // each time.
        navBackStackEntry.toRoute<QrAuthRoute.AuthFailure>()
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, QrAuthFailureViewModelFactory())
        .get("QrAuthFailure", RuntimeViewModel::class.java)

    @Suppress("UNCHECKED_CAST")
    FailureScreen(
        viewModel as RuntimeViewModel<FailureModel, FailureAction, FailureEffect>,
        route
    )
}
