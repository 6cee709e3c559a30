/*
 * Connects a RuntimeViewModel for QR-auth info to Compose. Effects from the model become
 * navigation callbacks, a background decline request or closing the activity. Any model exception
 * becomes an alert notice, sent over a channel that NoticeHostContent drains. Model states are
 * mapped to UI states for rendering. Clicks and the back press become model actions through small
 * extension helpers, and the first composition sends an OpenAction for the route's process.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker
import ru.evtatia.sdk.auth.qrAuth.info.CloseAction
import ru.evtatia.sdk.auth.qrAuth.info.EnqueueDeclineWorkerEffect
import ru.evtatia.sdk.auth.qrAuth.info.ErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.FinishProcessFailureEffect
import ru.evtatia.sdk.auth.qrAuth.info.FinishProcessSuccessEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoAction
import ru.evtatia.sdk.auth.qrAuth.info.InfoCloseEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoState
import ru.evtatia.sdk.auth.qrAuth.info.MessageInfo
import ru.evtatia.sdk.auth.qrAuth.info.NoInfo
import ru.evtatia.sdk.auth.qrAuth.info.OpenAction
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoAction
import ru.evtatia.sdk.auth.qrAuth.info.RetryAction
import ru.evtatia.sdk.auth.qrAuth.info.TitleInfo
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun AuthInfoScreen(
    model: RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>,
    info: QrAuthRoute.AuthInfo,
    config: Config,
    resourceMapper: ResourceMapper,
    showFailureScreen: Function1<Any, Unit>,
    showSuccessScreen: Function0<Unit>,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // A Channel() made with no arguments is a rendezvous channel, so each send suspends until the
    // notice loop in NoticeHostContent receives it.
    val noticeChannel = remember { Channel<Notice>() }

    model.effects.observe { effect ->
        when (effect) {
            // The failure callback takes Any, and Unit is passed as its argument.
            FinishProcessFailureEffect -> showFailureScreen.invoke(Unit)
            FinishProcessSuccessEffect -> showSuccessScreen.invoke()
            is EnqueueDeclineWorkerEffect -> enqueueDeclineWorker(
                info = info,
                config = config,
                context = context,
            )

            // If no activity is available, the close effect does nothing.
            InfoCloseEffect -> activity?.finish()
        }
    }
    // Any failure is reported to the user as a generic alert notice
    model.exceptions.observe {
        // The exception's details are not shown. Each exception produces the same localized
        // default error text.
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // EmptyState is shown until the model emits its first state, and after that every emitted
    // InfoState goes through mapToUiState.
    val uiState = model.states.observeFlowAsUiState(
        initialValue = EmptyState,
        mapper = { data ->
            data.mapToUiState(resourceMapper)
        }
    ).value

    // Done sends OpenAction again with the same processId, the same action that the first
    // composition sends.
    NoticeHostContent(
        uiState = uiState,
        noticeChannel = noticeChannel,
        config = config.qrAuthConfig,
        onRetryClick = { model.onRetryClick() },
        onDoneClick = { model.onOpenClick(info) },
        onCancelClick = { model.onDismissClick() },
        onInfoClick = { model.onInfoClick(info) },
    )

    // Back press and the dismiss button both end in CloseAction.
    BackHandler { model.onCloseClick() }

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) { model.onOpenClick(info) }
}

private fun RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>.onInfoClick(
    info: QrAuthRoute.AuthInfo,
) {
    handleAction(InfoAction(processId = info.processId))
}

private fun RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>.onDismissClick() {
    handleAction(CloseAction)
}

private fun RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>.onRetryClick() {
    handleAction(RetryAction)
}

private fun RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>.onCloseClick() {
    handleAction(CloseAction)
}

private fun RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>.onOpenClick(info: QrAuthRoute.AuthInfo) {
    handleAction(OpenAction(processId = info.processId))
}

/**
 * Title and message texts are resolved through the resource mapper here, so the UI states carry
 * resolved text. ErrorInfo passes its errorType through unchanged.
 */
private fun InfoState.mapToUiState(
    resourceMapper: ResourceMapper,
): QrAuthInfoViewModel = when (this) {
    is NoInfo -> EmptyState
    is ErrorInfo -> ErrorState(errorType)
    is TitleInfo -> TitleState(text = resourceMapper.map(title))
    is MessageInfo -> MessageState(text = resourceMapper.map(title))
}

private fun enqueueDeclineWorker(
    info: QrAuthRoute.AuthInfo,
    config: Config,
    context: Context,
) {
    // The worker can read these values only by these same key strings. The access token is stored
    // under "logoutToken" and the API host under "logoutBaseURL".
    val data: Data = workDataOf(
        "processId" to info.processId,
        "applicationUserAgent" to config.applicationUserAgent,
        "logoutToken" to config.accessToken,
        "logoutBaseURL" to config.apiHost,
        "isDebugMode" to config.isDebugMode,
    )

    val declineWorkRequest = OneTimeWorkRequestBuilder<QrAuthDeclineWorker>()
        .setInputData(data)
        .build()

    // This is a plain one-time enqueue without a unique name, so every EnqueueDeclineWorkerEffect
    // adds another separate request.
    WorkManager.getInstance(context)
        .enqueue(declineWorkRequest)
}
