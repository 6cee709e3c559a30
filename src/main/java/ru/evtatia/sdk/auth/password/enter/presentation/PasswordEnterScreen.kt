/*
 * Builds the password-entry screen. A channel of notices is routed into a snackbar host, and the
 * typed password is kept in local Compose state. The layout is a Scaffold whose body is a
 * PasswordEnterView built from the screen's parameters. attemptsErrorText turns a failure and a
 * remaining-attempt count into the localized message the view shows under the password field.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun PasswordEnterScreen(
    state: PasswordEnterState,
    notices: ReceiveChannel<Notice>,
    remoteConfig: RemoteConfig?,
    forceLogin: Boolean,
    processType: ProcessType,
    productType: Config.ProductType,
    account: Account?,
    showServices: Boolean,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onPasswordChanged: (password: String) -> Unit,
    onActionClick: (password: String) -> Unit,
) {
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    // The handler is remembered with noticeService as its key, so it is rebuilt only when the
    // notice service changes. It is then given to notices.observe as the handler for the channel's
    // notices.
    val configRead = remember(noticeService) { PasswordEnterNoticeEffect(noticeService, null) as suspend (Notice) -> Unit }
    notices.observe(configRead)

    // The screen owns this state, so the typed text survives recompositions. The view writes it on
    // every keystroke and reads it when the action button is clicked.
    val passwordState = remember { mutableStateOf("") }
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = { PasswordEnterTopBar(onBack) }, snackbarHost = {
        NoticeHost(hostState = noticeState, noticeService = noticeService)
    },
        backgroundColor = YooTheme.colors.tintBackgroundColor
    ) { contentPadding ->
        PasswordEnterView(
            state,
            onActionClick,
            processType,
            productType,
            remoteConfig,
            forceLogin,
            account,
            onPasswordChanged,
            onForgotPasswordClick,
            showServices,
            passwordState,
            resourceMapper
        ).Content(contentPadding)
    }
}

@Composable
internal fun attemptsErrorText(failure: FeatureFailure, attemptsLeft: Int, resourceMapper: ResourceMapper): String {
    val errorText = resourceMapper.map(failure)
    // Exactly one attempt left selects the last-attempt message with only the error text. Any
    // other count, including 0 or a negative value, uses the many-attempts message with the count.
    // For example, 3 formats errorText together with 3.
    return if (attemptsLeft == 1) {
        stringResource(R.string.auth_enter_password_error_last_attempt, errorText)
    } else {
        stringResource(R.string.auth_enter_password_error_many_attempts, errorText, attemptsLeft)
    }
}
