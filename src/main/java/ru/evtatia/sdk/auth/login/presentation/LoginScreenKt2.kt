/*
 * Builds the Compose screen for entering a login and continuing authentication. LoginScreen owns
 * the snackbar state and notice service, connects the notices channel to them, and lays out a
 * Scaffold with a top bar, a notice host and a body picked by the state type. LoginForm draws the
 * login field and the continue button from a LoginContent. It keeps the typed text locally and
 * also forwards each change to onLoginChanged, while the enabled and loading flags come from the
 * state the caller passes back in.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Отрисовываем содержимое формы
 *
 * @param contentPadding - внутренние отступы для формы
 * @param uiState - состояние формы
 * @param onLoginChanged - колбэк по изменению значения поля ввода логина
 * @param onActionClick - колбэк по нажатию на кнопку продолжить
 */
@Composable
internal fun LoginForm(
    contentPadding: PaddingValues,
    uiState: LoginContent,
    onLoginChanged: (String) -> Unit,
    onActionClick: () -> Unit
) {
    // The remembered value is seeded from uiState.login only on first composition and has no key,
    // so a later uiState.login from the caller does not reset the field; the field shows this
    // local copy.
    var login by remember { mutableStateOf(uiState.login) }
    // Vertical scroll lets the field and button stay reachable when the space above the keyboard
    // is smaller than the form.
    Column(modifier = Modifier
        .padding(contentPadding)
        .verticalScroll(rememberScrollState())
    ) {
        // Each edit updates the local text first and then reports it upward. The field is locked
        // while isProgress is true, shows an email keyboard and stays on one line.
        TextInputView(
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                ),
            value = login,
            onValueChange = {
                login = it
                onLoginChanged(it)
            },
            label = stringResource(R.string.auth_login_enter_input_label),
            enabled = uiState.isProgress.not(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        // The enabled flag reads uiState.login, not the local copy, so the button turns on only
        // after the caller feeds the new text back: login "" keeps it disabled, "a" enables it.
        // While isProgress is true the button shows its loading look.
        PrimaryButtonView(
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceL,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                )
                .fillMaxWidth(1f),
            text = stringResource(R.string.auth_login_enter_action_text),
            isLoading = uiState.isProgress,
            onClick = onActionClick,
            enabled = uiState.login.isNotEmpty(),
        )
    }
}

/**
 * Основной контент
 *
 * @param state - состояние формы для аутентификации по логину/паролю
 * @param notices - канал уведомлений
 * @param onBack - колбэк на возврат назад
 * @param onLoginChanged - колбэк по изменению значения поля ввода логина
 * @param onActionClick - колбэк по нажатию на кнопку продолжить
 */
@Composable
internal fun LoginScreen(
    state: LoginUiState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onLoginChanged: (String) -> Unit,
    onActionClick: () -> Unit,
) {
    // Remembered so the same snackbar state survives recomposition; it is shared by the notice
    // service and the notice host below.
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    // Keyed on noticeService so observe receives the same lambda until the service instance
    // changes.
    val noticeHandler: suspend (Notice) -> Unit = remember(noticeService) {
        { notice -> noticeService.show(notice) }
    }
    // Connects the notices channel to noticeHandler through the observe extension, from inside
    // composition.
    notices.observe(noticeHandler)
    // imePadding keeps the content above the on-screen keyboard. The body matches only
    // LoginContent, so any other LoginUiState leaves the content slot empty.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            LoginTopBar(
                onBack = onBack,
            )
        },
        snackbarHost = {
            NoticeHostContent(
                tintedStatusBar = false,
                noticeState = noticeState,
                noticeService = noticeService,
            )
        },
        backgroundColor = YooTheme.colors.tintBackgroundColor,
        content = { contentPadding ->
            when (state) {
                is LoginContent -> LoginForm(
                    contentPadding = contentPadding,
                    uiState = state,
                    onLoginChanged = onLoginChanged,
                    onActionClick = onActionClick,
                )
            }
        }
    )
}
