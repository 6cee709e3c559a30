/*
 * Builds the Compose screen where the user types a phone number, either to sign in, to change the
 * number or to recover a password. The outer screen wraps the body in a Scaffold with a back arrow
 * and a snackbar that shows each notice from the incoming flow. The body keeps the typed number
 * and its validity as local state and seeds the number from the predefined phone by stripping
 * formatting and a leading country prefix. Each edit goes through one of two change handlers,
 * which revalidate with libphonenumber against the selected country code, and the action button
 * passes the current number to the caller.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType
import com.google.i18n.phonenumbers.PhoneNumberUtil.ValidationResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Matches every character that is neither a digit nor a plus sign, so replacing with "" turns "+7
 * (912) 345" into "+7912345".
 */
private val nonDigitsRegex = Regex("[^\\d+]")

/**
 * Anchored at the start, so only one leading "+7", "7" or "8" is removed: "+79123456789" and
 * "89123456789" both become "9123456789".
 */
private val countryPrefixRegex = Regex("^(\\+7|7|8)")

/**
 * Validity drives the enabled state of the primary button, so this decides whether the user can
 * continue.
 */
private fun isPhoneValid(phone: String, prefix: String, type: ProcessType) = if (type == ProcessType.PASSWORD_RECOVERY) {
    /* Password recovery accepts any non-empty input without a format check. */
    phone.isNotEmpty()
} else {
    // The prefix is used as the default region for parsing, so a number without a leading "+" is
    // read as a number of that region.
    try {
        // The number, read as one of the region's, has a length that the region's numbers can have.
        val phoneNumber = phoneNumberUtil.parse(phone, prefix)
        // Only IS_POSSIBLE counts; TOO_SHORT, TOO_LONG, INVALID_COUNTRY_CODE and
        // IS_POSSIBLE_LOCAL_ONLY all make the number invalid.
        phoneNumberUtil.isPossibleNumberForTypeWithReason(phoneNumber, PhoneNumberType.UNKNOWN) == ValidationResult.IS_POSSIBLE
    } catch (e: Exception) {
        // Unparseable input, such as text with no digits, throws from parse and is reported as
        // invalid rather than crashing the screen.
        false
    }
}

/**
 * Stores the input as it is and revalidates it.
 */
private fun onRawPhoneChanged(
    type: ProcessType,
    state: PhoneEnterContentState,
    phone: MutableState<String>,
    isValid: MutableState<Boolean>,
    it: String
) {
    // No filtering here because the masked field formats the text only visually, so the stored
    // value is whatever the field reports.
    phone.value = it
    // Validation reads the value just written, against the country selected at the moment of the
    // edit.
    isValid.value = isPhoneValid(phone.value, state.selectedCountry.countryCode, type)
}

/**
 * Keeps only digits and plus signs of the input and revalidates it.
 */
private fun onPhoneInputChanged(
    type: ProcessType,
    state: PhoneEnterContentState,
    phone: MutableState<String>,
    isValid: MutableState<Boolean>,
    it: String
) {
    // Pasted or typed spaces, brackets and dashes are dropped, so "912-345" is stored as "912345".
    phone.value = it.replace(nonDigitsRegex, "")
    isValid.value = isPhoneValid(phone.value, state.selectedCountry.countryCode, type)
}

/**
 * Wraps the shared text input with a mask visual transformation, so the displayed text is
 * formatted while the stored value and the value given to onPhoneChanged stay unformatted.
 */
@Composable
internal fun PhoneInputField(
    phone: String,
    prefix: String,
    modifier: Modifier = Modifier,
    placeholder: String = "000 000 00 00",
    maskChar: Char = '0',
    label: String? = null,
    enabled: Boolean = true,
    onPhoneChanged: (String) -> Unit,
) {
    TextInputView(
        value = phone,
        onPhoneChanged,
        modifier,
        label = label,
        enabled = enabled,
        visualTransformation = MaskInputFilter(
            prefix,
            placeholder,
            maskChar
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true
    )
}

@Composable
private fun PhoneActionButtons(
    state: PhoneEnterContentState,
    phone: String,
    isPhoneValid: Boolean,
    config: Config?,
    type: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    // Stacks the primary action, the optional recovery button and the optional informer text,
    // centred horizontally.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Shows a loading state while a request is in progress, is enabled only when the number is
        // valid, and sends the number held at the time of the click.
        PrimaryButtonView(
            text = stringResource(id = R.string.auth_phone_enter_action_text),
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceL,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
                .fillMaxWidth(),
            isLoading = state.isProgress,
            enabled = isPhoneValid,
            onClick = { onActionClick(phone) }
        )
        // The extra button for when the phone is unavailable exists only in password recovery.
        if (type == ProcessType.PASSWORD_RECOVERY) {
            SecondaryButtonView(
                text = stringResource(id = R.string.auth_password_recovery_phone_disable),
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
                onClick = onPhoneDisabledClick
            )
        }

        // The informer appears only when config is present, identification is accessible, the
        // config process is LOGIN_SBER and the link status is ACCOUNT_CREATED; a null config or
        // status hides it.
        if (config != null && config.identificationAccessible &&
            config.processType == Config.ProcessType.LOGIN_SBER &&
            status == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
        ) {
            ClickableHtmlText(
                modifier = Modifier
                    .padding(bottom = YooTheme.dimens.spaceM)
                    .padding(horizontal = YooTheme.dimens.spaceM),
                text = stringResource(id = R.string.auth_enter_phone_identification_informer_text),
                style = YooTheme.typography.caption1.copy(
                    color = YooTheme.colors.type.secondary,
                    textAlign = TextAlign.Center
                ),
                onUrlClick = onUrlClick
            )
        }
    }
}

/**
 * Enter phone number screen.
 */
@Composable
private fun PhoneEnterBody(
    state: PhoneEnterContentState,
    config: Config?,
    type: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    useMaskedInput: Boolean,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    // Saved across configuration changes and computed once from the predefined phone: "+7 912
    // 345-67-89" becomes "+79123456789" and then "9123456789"; a null predefined phone gives "".
    val phone = rememberSaveable {
        mutableStateOf((state.predefinedPhone ?: "").replace(nonDigitsRegex, "").replace(countryPrefixRegex, ""))
    }
    // This value is computed from the current phone whenever the selected country changes and is
    // otherwise updated only by the change handlers. It uses remember, not rememberSaveable, so
    // after restoration it is recomputed from the restored phone.
    val isValid = remember(state.selectedCountry.countryCode) {
        mutableStateOf(isPhoneValid(phone.value, state.selectedCountry.countryCode, type))
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The weight lets this scrollable part take all remaining height, keeping the buttons
        // pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(
                    id = if (type == ProcessType.CHANGE_PHONE) {
                        R.string.auth_phone_change_screen_title
                    } else {
                        R.string.auth_phone_enter_screen_title
                    }
                ),
                modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM),
                style = YooTheme.typography.title1
            )
            // The masked field shows the selected country prefix and a placeholder; the plain
            // field has neither and filters characters itself.
            if (useMaskedInput) {
                // The trailing space separates the country prefix from the typed digits in the
                // masked display.
                PhoneInputField(
                    phone = phone.value,
                    prefix = "${state.selectedCountry.phonePrefix} ",
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM
                    ),
                    placeholder = "000 000-00-00",
                    label = stringResource(id = R.string.auth_phone_enter_label, state.selectedCountry.title),
                    enabled = !state.isProgress,
                ) {
                    // The masked path stores input unfiltered, unlike the plain path below.
                    onRawPhoneChanged(type, state, phone, isValid, it)
                }
            } else {
                // Uses the filtering handler, so only digits and plus signs reach the state.
                TextInputView(
                    value = phone.value,
                    { onPhoneInputChanged(type, state, phone, isValid, it) },
                    Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM
                    ),
                    label = stringResource(id = R.string.auth_password_recovery_phone),
                    enabled = !state.isProgress,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true
                )
            }
            /* Country option is not available when the ProcessType is passwordRecovery. */
            if (type != ProcessType.PASSWORD_RECOVERY) {
                // Tapping opens country selection through the caller; it is disabled while a
                // request is in progress, like the input field.
                Text(
                    text = stringResource(id = R.string.auth_phone_action_change_country),
                    modifier = Modifier
                        .padding(YooTheme.dimens.space2XS)
                        .padding(horizontal = YooTheme.dimens.spaceM)
                        .clickable(
                            enabled = !state.isProgress,
                            role = Role.Button,
                            onClick = onCountryClick
                        ),
                    color = YooTheme.colors.theme.tint,
                    style = YooTheme.typography.bodyMedium
                )
            }
        }
        // Receives the current text and validity values, so the buttons recompose whenever either
        // changes.
        PhoneActionButtons(
            state,
            phone.value,
            isValid.value,
            config,
            type,
            status,
            onActionClick,
            onPhoneDisabledClick,
            onUrlClick
        )
    }
}

@Composable
internal fun PhoneEnterScreenContent(
    state: PhoneEnterState,
    notices: Flow<Notice>,
    config: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    useMaskedInput: Boolean,
    onBack: () -> Unit,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    // Remembered so the same snackbar host survives recomposition and keeps any snackbar that is
    // showing.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice emitted by the flow is handed to the notice service, which shows it through the
    // snackbar host.
    notices.observe { noticeService.show(it) }

    // imePadding shrinks the layout above the soft keyboard, so the input and buttons stay visible
    // while typing.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back icon has no content description.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        backgroundColor = YooTheme.colors.background.primary
    ) {
        // Only the content part of the screen state reaches the body; the callbacks pass through
        // unchanged.
        PhoneEnterBody(
            state.content,
            config,
            processType,
            status,
            useMaskedInput,
            onCountryClick,
            onActionClick,
            onPhoneDisabledClick,
            onUrlClick
        )
    }
}
