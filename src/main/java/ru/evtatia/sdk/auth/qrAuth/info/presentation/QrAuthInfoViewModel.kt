package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView

/** What the info step's screen shows. */
internal sealed interface QrAuthInfoViewModel

internal data object EmptyState : QrAuthInfoViewModel

internal data class ErrorState(val errorType: Failure) : QrAuthInfoViewModel

internal data class TitleState(val text: String) : QrAuthInfoViewModel

internal data class MessageState(val text: String) : QrAuthInfoViewModel

/** Progress while a request runs. */
@Composable
internal fun EmptyContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = YooTheme.themeTintColor())
    }
}

@Composable
internal fun ErrorContent(uiState: ErrorState, config: QrAuthConfig, onRetryClick: () -> Unit, onDoneClick: () -> Unit) =
    TextContent(ResourceMapper(LocalContext.current).map(uiState.errorType), R.string.auth_loading_retry_action, onRetryClick)

/** The text with Cancel. */
@Composable
internal fun TitleContent(uiState: TitleState, onCancelClick: () -> Unit) =
    TextContent(uiState.text, R.string.auth_loading_cancel_action, onCancelClick)

/** The failure's text with Retry. */
@Composable
internal fun MessageContent(uiState: MessageState, onRetryClick: () -> Unit) =
    TextContent(uiState.text, R.string.auth_loading_retry_action, onRetryClick)

@Composable
private fun TextContent(text: String, action: Int, onAction: () -> Unit) = EmptyStateLargeView(
    modifier = Modifier.fillMaxSize(),
    title = text,
    actionName = stringResource(action),
    onActionClick = onAction,
)
