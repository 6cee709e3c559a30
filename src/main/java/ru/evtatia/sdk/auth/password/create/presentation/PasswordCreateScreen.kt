/*
 * Draws the password-creation screen in Compose and routes every user action to callbacks supplied
 * by the caller. The first PasswordCreateScreen builds a Scaffold with a top bar, a snackbar host
 * and the main content. It keeps the typed passwords, visibility flags and offers choice as local
 * state and passes them down as MutableState objects, so child composables read and write the same
 * values. Notices arrive on a channel and are shown through a notice service bound to the
 * scaffold's snackbar state. The second PasswordCreateScreen overload lays out the footer: the
 * offers switch, the action button and the agreement link.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.captionTextColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.screenBackgroundColor
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.auth.offersUrl
import ru.evtatia.sdk.auth.ui.compose.CheckableText
import ru.evtatia.sdk.auth.utils.rememberFdoModeState
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchHtmlView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Takes its initial passwords from state, then owns the text state itself, so the parent learns of
 * edits only through the change callbacks.
 */
@Composable
fun PasswordCreateScreen(
    state: CreatePasswordContent,
    notices: ReceiveChannel<Notice>,
    withEmailAgreement: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onFirstPasswordChanged: (String) -> Unit,
    onSecondPasswordChanged: (String) -> Unit,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit,
    onClose: () -> Unit,
    onGeneratePassword: (String) -> Unit,
) {
    // One SnackbarHostState is shared by the notice service and the scaffold's snackbar host, so
    // shown notices land in this scaffold.
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    // Keyed on noticeService, so the same lambda is passed to observe on every recomposition and
    // is rebuilt only when the service changes.
    val noticeEffect: suspend (Notice) -> Unit = remember(noticeService) {
        { notice -> noticeService.show(notice) }
    }
    notices.observe(noticeEffect)
    // rememberSaveable runs the initializer only on first composition, so later changes to
    // state.firstPassword do not overwrite what the user typed. The value survives recreation.
    val firstPassword = rememberSaveable { mutableStateOf(state.firstPassword) }
    val secondPassword = rememberSaveable { mutableStateOf(state.secondPassword) }
    // Both passwords start masked, and the choice to reveal them is saved across recreation.
    val showFirstPassword = rememberSaveable { mutableStateOf(false) }
    val showSecondPassword = rememberSaveable { mutableStateOf(false) }
    // Saveable like the states above, so the offers switch keeps the user's choice
    // whenever this composition is recreated, such as after a configuration change.
    val offersChecked = rememberSaveable { mutableStateOf(true) }
    // Plain remember, unlike the states above, so these flags reset to false when the composition
    // is recreated. They are passed only to PasswordGenerator.
    val firstEdited = remember { mutableStateOf(false) }
    val secondEdited = remember { mutableStateOf(false) }
    // Leaving by the system's back asks first whether to drop the process.
    BackHandler(onBack = onClose)

    // Padding from the scaffold is passed into the content so it stays clear of the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            PasswordCreateTopBar(processType, onBack = onBack)
        },
        snackbarHost = {
            NoticeHostContent(noticeState, noticeService)(it)
        },
        backgroundColor = screenBackgroundColor(YooTheme),
        content = { padding ->
            PasswordCreateContent(
                state,
                processType,
                productType,
                offersChecked,
                withEmailAgreement,
                remoteConfig,
                onActionClick,
                onOffersClick,
                firstPassword,
                onFirstPasswordChanged,
                showFirstPassword,
                {},
                secondPassword,
                showSecondPassword,
                { PasswordGenerator(onGeneratePassword, firstPassword, secondPassword, firstEdited, secondEdited)() },
                onSecondPasswordChanged,
            )(padding)
        },
    )
}

/**
 * Unlike the other overload, this one takes offersChecked from the caller, so the switch writes
 * into state the caller owns.
 */
@Composable
fun PasswordCreateScreen(
    state: CreatePasswordContent,
    processType: ProcessType,
    productType: Config.ProductType,
    offersChecked: MutableState<Boolean>,
    withEmailAgreement: Boolean,
    remoteConfig: RemoteConfig,
    onNext: () -> Unit,
    onOffersChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = YooTheme.dimens.spaceM)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The switch is skipped for the WEBBANKIR product under every process type, and for other
        // products only when changing the password.
        if ((productType != Config.ProductType.WEBBANKIR) && (processType != ProcessType.CHANGE_PASSWORD)) {
            PasswordOffersSwitch(state, offersChecked, onOffersChanged)
        }
        // Disabled while state.isProgress is true, so the action cannot be sent twice during a
        // request.
        PrimaryButtonView(
            text = stringResource(R.string.auth_password_create_action_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM),
            enabled = !state.isProgress,
            onClick = onNext,
        )
        // True for CHANGE_PASSWORD and PASSWORD_RECOVERY. Only when it is false is the agreement
        // link drawn.
        val isRecovery = listOf(
            ProcessType.CHANGE_PASSWORD,
            ProcessType.PASSWORD_RECOVERY,
        ).contains(processType)
        // The elvis applies to the result of the if. With withEmailAgreement true and
        // userWithEmailAgreementTitle null, the text falls back to the string resource, never to
        // userAgreementTitle.
        if (!isRecovery) AgreementLink(
            html = if (withEmailAgreement) {
                remoteConfig.userWithEmailAgreementTitle
            } else {
                remoteConfig.userAgreementTitle
            } ?: stringResource(R.string.auth_password_create_agreement),
        )
    }
}

/**
 * Draws three rows, one per rule, each ticked by its flag. The first row gets a larger top gap
 * than the next two, which sit close under it. The test tags let UI tests find each row.
 */
@Composable
fun PasswordValidationHints(
    isValidLength: Boolean,
    isValidLetters: Boolean,
    isValidNumbers: Boolean,
) {
    // length view
    CheckableText(
        text = stringResource(R.string.auth_password_create_validation_symbols_count),
        checked = isValidLength,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateLengthView")
            .padding(
                start = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceM,
            ),
    )

    // case view
    CheckableText(
        text = stringResource(R.string.auth_password_create_validation_letters),
        checked = isValidLetters,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateCaseView")
            .padding(
                start = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.space2XS,
            ),
    )

    // numbers view
    CheckableText(
        text = stringResource(R.string.auth_password_create_validation_numbers),
        checked = isValidNumbers,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateNumbersView")
            .padding(
                start = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.space2XS,
            ),
    )
}

/**
 * For any product other than WEBBANKIR this draws nothing. Role.Button makes accessibility
 * services announce the text as a button, and enabled = false ignores taps.
 */
@Composable
fun GeneratePasswordButton(
    productType: Config.ProductType,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Only the WEBBANKIR product offers password generation
    if (productType == Config.ProductType.WEBBANKIR) {
        Text(
            text = stringResource(R.string.auth_password_create_generate_password),
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceM,
                )
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                ),
            style = YooTheme.typography.bodyMedium,
            color = YooTheme.themeTintColor(),
        )
    }
}

/**
 * The click first flips the shared offersChecked and then passes the new value to onOffersChanged.
 * For example, a tap on a checked switch stores false and reports false.
 */
@Composable
fun PasswordOffersSwitch(
    passwordState: CreatePasswordContent,
    offersChecked: MutableState<Boolean>,
    onOffersChanged: (Boolean) -> Unit,
) {
    val isFdoMode = rememberFdoModeState().value
    // When FDO mode is on, nothing is drawn, while offersChecked keeps its current value.
    if (!isFdoMode) {
        // The title string resource is formatted with offersUrl, so the HTML switch text carries
        // the offers link. The switch is disabled while a request is in progress.
        ItemSwitchHtmlView(
            title = stringResource(
                R.string.auth_password_create_offers,
                offersUrl,
            ),
            modifier = Modifier
                .padding(top = YooTheme.dimens.space2XL),
            isChecked = offersChecked.value,
            isEnabled = !passwordState.isProgress,
            textStyle = YooTheme.typography.caption1.copy(
                color = captionTextColor(YooTheme),
            ),
            onClick = {
                offersChecked.value = !offersChecked.value
                onOffersChanged(offersChecked.value)
            },
        )
    }
}

/**
 * The ColumnScope receiver is needed for align, so this can only be called inside a Column.
 */
@Composable
fun ColumnScope.AgreementLink(
    html: String,
) {
    // Top and horizontal padding are applied as two modifiers, and the text is both centre-aligned
    // and centred in the column.
    ClickableHtmlText(
        text = html,
        style = YooTheme.typography.caption2.copy(
            color = captionTextColor(YooTheme),
            textAlign = TextAlign.Center,
        ),
        modifier = Modifier
            .testTag("PasswordCreateScreen.agreementLink")
            .padding(
                top = YooTheme.dimens.spaceM,
            )
            .padding(
                horizontal = YooTheme.dimens.spaceM,
            )
            .align(Alignment.CenterHorizontally),
    )
}
