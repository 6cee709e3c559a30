/*
 * Compose UI for the loading step. LoadingContent picks the retry handler from the state and sets
 * up a scaffold with a close button, the notice snackbar host and the tinted background, padded
 * away from the system bars. It then hands the body to LoadingBody. LoadingProgress draws a
 * centered spinner. LoadingErrorContent draws the message with a retry action and a cancel button.
 * openOauthScreen launches a browser intent for a URL through the given launcher.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/** What the loading screen shows. */
internal sealed interface LoadingUiState : LoadingScreenContract {

    /**
     * Shown as the centered progress spinner.
     */
    data object Loading : LoadingUiState

    /** [message] says what went wrong; after a social account failure, trying again starts anew. */
    data class Error(val message: String, val isSocialAccountFailure: Boolean) : LoadingUiState
}

/**
 * The loading screen: a close button, the progress or the error, and the [notices]. Trying again
 * after a social account failure restarts the process ([onRestart]); else it retries the request.
 */
@Composable
internal fun LoadingContent(
    uiState: LoadingUiState,
    notices: Flow<Notice>,
    onRetry: () -> Unit,
    onRestart: () -> Unit,
    onBack: () -> Unit,
) {
    // The snackbar state is remembered so recomposition keeps it. The notice service and
    // LoadingNoticeHost both use this same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // The handler is keyed on noticeService, so it is rebuilt only when the service changes. The
    // cast gives observe the suspend function type it takes for each notice.
    @Suppress("UNCHECKED_CAST")
    notices.observe(remember(noticeService) { LoadingNoticeEffect(noticeService, null) as suspend (Notice) -> Unit })
    // Error(msg, true) gets onRestart. Error(msg, false) and Loading both get onRetry.
    val onTryAgain = if (uiState is LoadingUiState.Error && uiState.isSocialAccountFailure) onRestart else onRetry
    // systemBarsPadding keeps the whole scaffold clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onBack) },
        snackbarHost = { LoadingNoticeHost(snackbarHostState, noticeService)(it) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        LoadingBody(uiState, onTryAgain, onBack)(padding)
    }
}

@Composable
internal fun LoadingProgress() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = YooTheme.colors.theme.tint)
    }
}

@Composable
internal fun LoadingErrorContent(uiState: LoadingUiState.Error, onRetryClick: () -> Unit, onCancel: () -> Unit) {
    // Centers the message and the buttons both vertically and horizontally.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        EmptyStateLargeView(
            title = uiState.message,
            actionName = stringResource(R.string.auth_loading_retry_action),
            onActionClick = onRetryClick,
        )
        // Cancel calls the same onBack as the close icon, so both leave the screen the same way.
        FlatButtonView(text = stringResource(R.string.auth_loading_cancel_action), onClick = onCancel)
    }
}

/** Opens the outside service's sign-in page at [url]; its redirect comes back to [launcher]. */
internal fun openOauthScreen(url: String, context: Context, launcher: ActivityResultLauncher<Intent>) {
    // launch throws ActivityNotFoundException when no app can handle the VIEW intent for the URL.
    // A toast is shown instead, and no result comes back to the launcher.
    try {
        launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.auth_error_no_browser, Toast.LENGTH_LONG).show()
    }
}
