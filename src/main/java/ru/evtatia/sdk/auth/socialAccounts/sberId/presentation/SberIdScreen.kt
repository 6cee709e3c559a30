/*
 * Connects the Sber ID flow's view model to Compose. Effects go through SberIdEffectHandler,
 * exceptions become generic alerts through AuthErrorNoticeSender, and model states map to a
 * content-or-empty UI state that SberIdScreen renders. A single remembered notice channel is
 * shared by all three, so alerts from effects and from exceptions reach the same host. A loading
 * effect sets a saved flag that keeps an access dialog on screen, and the dialog's buttons send
 * actions back to the view model.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.socialAccounts.sberId.CloseAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.Failed
import ru.evtatia.sdk.auth.socialAccounts.sberId.Ready
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdModuleParams
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdPressedAction
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * onSberIdPressed and onRetryClicked both send SberIdPressedAction.
 */
internal fun onSberIdPressed(viewModel: RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>) =
    viewModel.handleAction(SberIdPressedAction)

internal fun onRetryClicked(viewModel: RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>) =
    viewModel.handleAction(SberIdPressedAction)

/**
 * onBackPressed and onCloseClicked both send CloseAction.
 */
internal fun onBackPressed(viewModel: RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>) =
    viewModel.handleAction(CloseAction)

internal fun onCloseClicked(viewModel: RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>) =
    viewModel.handleAction(CloseAction)

/**
 * Ready becomes the normal content, and Failed becomes the empty state with a retry button.
 */
internal fun SberIdModuleParams.toUiState(): SberIdPresentationMarker =
    when (this) {
        Ready -> SberIdContent
        Failed -> SberIdEmpty
    }

internal fun rememberLoadingState(): MutableState<Boolean> =
    mutableStateOf(false)

@Composable
private fun AllowAccessDialogContent(
    title: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    YmAlertDialog(
        dialogTitle = title,
        dialogText = stringResource(R.string.auth_allow_access_dialog_message),
        positiveButtonLabel = stringResource(R.string.auth_loading_social_account_dialog_ok),
        negativeButtonLabel = stringResource(R.string.auth_loading_social_account_dialog_cancel),
        isPositiveActionAlert = true,
        onPositiveClick = onConfirm,
        onNegativeClick = onCancel,
        onDismissRequest = onDismiss
    )
}

@Composable
internal fun SberIdScreenContent(
    viewModel: RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>,
    dialogTitle: String,
    showEffect: (SberIdEffect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val intent = activity?.intent
    // Despite its name, this is the notice Channel. It is remembered so the effect handler, the
    // error sender and the screen all use the same instance.
    val snackbarHostState = remember {
        Channel<Notice>()
    }
    // rememberSaveable keeps the loading flag across recompositions, so the dialog stays visible
    // once it is raised.
    val loadingState = rememberSaveable {
        rememberLoadingState()
    }
    // The key list names every constructor input, so a new handler is built whenever any of them
    // changes.
    val stateRenderer = remember(onBack, loadingState, intent, context, snackbarHostState, viewModel, showEffect) {
        SberIdEffectHandler(
            onBack = onBack,
            intent = intent,
            context = context,
            sink = snackbarHostState,
            viewModel = viewModel,
            stateRenderer = showEffect,
            loadingState = loadingState
        )
    }
    // Each effect is passed to the handler, which may suspend, for example while it sends a
    // notice.
    viewModel.effects.observe { state: SberIdEffect ->
        stateRenderer.handle(state)
    }

    val errorHandler = remember(snackbarHostState, context) {
        AuthErrorNoticeSender(
            sink = snackbarHostState,
            context = context
        )
    }
    // Each exception from the view model becomes the same generic alert on the shared channel.
    viewModel.exceptions.observe { throwable: Throwable? ->
        errorHandler(throwable)
    }
    // SberIdContent is shown until the first model state arrives.
    val uiState =
        viewModel.states.observeFlowAsUiState(SberIdContent) {
            it.toUiState()
        }

    SberIdScreen(
        state = uiState.value,
        notices = snackbarHostState,
        onBack = onBack,
        onRetry = { onRetryClicked(viewModel) }
    )

    // This flag is set by a LoadingEffect and is not reset anywhere in this function.
    if (loadingState.value) {
        // Confirm and cancel both send CloseAction, while dismissing the dialog sends
        // SberIdPressedAction again.
        AllowAccessDialogContent(
            title = dialogTitle,
            onConfirm = { onBackPressed(viewModel) },
            onCancel = { onCloseClicked(viewModel) },
            onDismiss = { onSberIdPressed(viewModel) }
        )
    }
}
