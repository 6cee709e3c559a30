/*
 * Hosts the account selection screen. View-model effects and exceptions are routed through
 * collectors into a shared notice channel, navigation and a dialog flag. States are mapped to
 * Initial, user taps become view-model actions through remembered callbacks, and SelectInit is
 * sent once when the screen enters composition.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectAction
import ru.evtatia.sdk.auth.select.SelectCancel
import ru.evtatia.sdk.auth.select.SelectInit
import ru.evtatia.sdk.auth.select.SelectState
import ru.evtatia.sdk.auth.select.SelectTokenAction
import ru.evtatia.sdk.auth.select.SelectUiState
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun SelectAccountScreen(
    viewModel: RuntimeViewModel<SelectState, SelectAction, SelectUiState>,
    route: AuthRoute.SelectAccount,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    // Created once per composition. The default Channel is rendezvous, so each notice send
    // suspends until the content receives it.
    val channel = remember { Channel<Notice>() }
    // Saved across recreation. The effects collector gets this as its loading flag, so a
    // LoadingStarted effect sets it and opens the reset dialog.
    val alertState = rememberSaveable { mutableStateOf(false) }

    viewModel.effects
        .observe {
            SelectEffectsCollector(channel, resourceMapper, navigationActions, route, alertState).collect(it)
        }

    viewModel.exceptions
        .observe { SelectExceptionsCollector(channel, context).collect(it) }

    // Initial is both the starting value and the mapping for SelectState.
    val uiState = viewModel.states.observeFlowAsUiState(Initial) {
        when (it) {
            SelectState -> Initial
        }
    }.value

    // Kept as one instance across recompositions and rebuilt only when navigationActions changes.
    val onBack = remember(navigationActions) {
        BackReference(navigationActions)
    }

    // Rebuilt when the view model or route changes. Process id, prefilled email, back-stack flag
    // and process type come from the route.
    val onAddAccount = remember(viewModel, route) {
        { viewModel.handleAction(SelectAccountAction(route.processId, route.prefilledEmail, route.isAddedToBackStack, route.processType)) }
    }

    // expireAt is passed as null when the route carries no expiry.
    val onAccountSelected = remember(viewModel, route) {
        { choosenAccountId: String ->
            viewModel.handleAction(
                SelectTokenAction(
                    accountId = choosenAccountId,
                    processId = route.processId,
                    expireAt = route.expireAt?.value,
                    processType = route.processType
                )
            )
        }
    }

    SelectAccountContent(
        uiState = uiState,
        channel = channel,
        processType = route.processType,
        productType = config.productType,
        accounts = route.accounts,
        remoteConfig = config.remoteConfig,
        showServices = config.showServices,
        showNewAccountInformer = config.showNewAccountInformer,
        onBack = onBack,
        onAddAccount = onAddAccount,
        onAccountSelected = onAccountSelected,
    )

    // Dismissing clears the flag. The positive button only sends SelectCancel and leaves the flag
    // as it is.
    if (alertState.value) {
        ResetProcessDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onPositiveClick = { viewModel.handleAction(SelectCancel) },
            onDismissRequest = { alertState.value = false }
        )
    }

    // Keyed on Unit, so it runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(SelectInit(route.processType))
    }
}
