package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.auth.finishing.success.SuccessResult as FinishingEffect

/** Where the finishing step is. */
sealed interface FinishingResult

/** The authorization is being acquired. */
data object IdleResult : FinishingResult

/** The application [process] asks the user for access before the authorization is acquired. */
data class SuccessResult(val process: ApplicationInfo) : FinishingResult

/** Acquiring failed with [baseError]; [process] is the application that asked for access, if any. */
data class ErrorResult(val process: ApplicationInfo?, val baseError: Failure) : FinishingResult

/** The server is still working on the authorization; [title] says so. */
data class ProcessingResult(val title: Failure) : FinishingResult

data object LoadingUiState : SuccessState

/** The application [process] asks for access. */
open class ErrorUiState(val process: ApplicationInfo?) : SuccessState

class ContentErrorUiState(process: ApplicationInfo?, val errorText: String) : ErrorUiState(process)

class TitleUiState(private val title: String) : TitledSuccessState {
    override fun getTitle() = title
}

/**
 * The finishing screen: a close button, except while the user is asked for access, the content
 * of [uiState] and the notices of [noticeChannel].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FinishingContent(
    uiState: SuccessState,
    noticeChannel: Channel<Notice>,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
    onRetryAuth: () -> Unit,
    onDismissAuth: () -> Unit,
    finishAuth: () -> Unit,
) {
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarState)
    noticeChannel.observe(remember(noticeService) { ShowSuccessNotice(noticeService, null) as suspend (Notice) -> Unit })
    Scaffold(
        topBar = {
            val icon = if (uiState is ErrorUiState && uiState !is ContentErrorUiState) null else painterResource(R.drawable.ic_close_m)
            TopBarDefault(title = "", navigationIcon = icon, onNavigationClick = finishAuth)
        },
        snackbarHost = { NoticeHostContent(snackbarState, noticeService)(it) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        FinishingSuccessContent(uiState, onRetry, onContinue, onRetryAuth, onDismissAuth)(padding)
    }
}

@Composable
internal fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = YooTheme.colors.theme.tint)
    }
}

/** [uiState]'s title; trying again starts the finishing over, going on acquires the authorization. */
@Composable
internal fun SuccessContent(uiState: TitledSuccessState, onRetry: () -> Unit, onContinue: () -> Unit) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        EmptyStateLargeView(title = uiState.title, actionName = stringResource(R.string.auth_finishing_retry_action), onActionClick = onRetry)
        FlatButtonView(stringResource(R.string.auth_finishing_continue_action), onClick = onContinue)
    }
}

/** The application's request for access, whose Continue asks the user; or the error, whose retry acquires again. */
@Composable
internal fun ErrorContent(uiState: ErrorUiState, onRetry: () -> Unit, onContinue: () -> Unit) = when (uiState) {
    is ContentErrorUiState -> EmptyStateLargeView(
        title = uiState.errorText,
        actionName = stringResource(R.string.auth_finishing_retry_action),
        onActionClick = onRetry,
    )
    else -> EmptyStateLargeView(
        title = stringResource(R.string.auth_allow_access_title, uiState.process?.name.orEmpty()),
        actionName = stringResource(R.string.auth_finishing_continue_action),
        onActionClick = onContinue,
    )
}

/** Handles the finishing step's effects: navigates, or ends the flow with its result. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SmsEffectHandler(
    navigationActions: AuthNavigationActions,
    route: AuthRoute.AuthFinishingSuccess,
    finishAuthWithResult: suspend (AuthResult) -> Unit,
) = HandleSuccessState(navigationActions, route, finishAuthWithResult as (Any?, Any?) -> Any?, null) as suspend (FinishingEffect) -> Unit
