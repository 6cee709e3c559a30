/*
 * Lays out the body of the password screen. A scrollable area holds a title, a warning, an
 * optional account services list, the password field with its attempt-based error, and a
 * restore-password link. A primary button sits pinned below that area. The text comes from the
 * process type, product type and optional remote config. The typed password lives in a
 * MutableState the caller passes in, and the action button reads it back at click time.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.ui.compose.ServicesList
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView

/**
 * Holds the screen's inputs as plain properties so that Content can build the UI from them in a
 * single composable call.
 */
internal class PasswordEnterView(
    val state: PasswordEnterState,
    val onActionClick: (password: String) -> Unit,
    val processType: ProcessType,
    val productType: Config.ProductType,
    val remoteConfig: RemoteConfig?,
    val forceLogin: Boolean,
    val account: Account?,
    val onPasswordChanged: (password: String) -> Unit,
    val onForgotPasswordClick: () -> Unit,
    val showServices: Boolean,
    val passwordState: MutableState<String>,
    val resourceMapper: ResourceMapper,
) {
    @Composable
    fun Content(padding: PaddingValues) {
        // The outer column fills the padded area. Because the button sits outside the inner
        // scrolling column, it stays at the bottom while the content above it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // weight(1f) gives this column all the height the button leaves free, and its content
            // scrolls within that height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // The branch order matters: CHANGE_PASSWORD wins over the product type. WEBBANKIR
                // takes its title from remote config and shows an empty title when the config or
                // its field is null. Every other case uses the bundled string.
                val passwordEnterTitle = when {
                    processType == ProcessType.CHANGE_PASSWORD -> {
                        stringResource(R.string.auth_password_enter_account_title)
                    }
                    productType == Config.ProductType.WEBBANKIR -> {
                        remoteConfig?.passwordEnterScreenTitle
                            ?: ""
                    }
                    else -> {
                        stringResource(R.string.auth_password_enter_title)
                    }
                }

                Text(
                    text = passwordEnterTitle,
                    modifier = Modifier
                        .padding(horizontal = YooTheme.dimens.spaceM),
                    style = YooTheme.typography.title1,
                )

                // The warning text is not shown at all during a password change.
                if (processType != ProcessType.CHANGE_PASSWORD) {
                    val hardcodedTitle = when (productType) {
                        Config.ProductType.WEBBANKIR -> {
                            when {
                                // The force-login warning is chosen only when remote config is
                                // present. If that field is null, the result is an empty string;
                                // it does not fall back to the general warning.
                                forceLogin && remoteConfig != null -> remoteConfig.passwordEnterScreenForceLoginWarning ?: ""
                                remoteConfig != null -> remoteConfig.passwordEnterScreenWarning ?: ""
                                else -> ""
                            }
                        }
                        else -> {
                            stringResource(R.string.auth_password_enter_warning_text)
                        }
                    }

                    Text(
                        text = hardcodedTitle,
                        modifier = Modifier.padding(
                            start = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceXS,
                            bottom = YooTheme.dimens.spaceXL
                        ),
                        style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                    )
                }

                // Without an account, the list is skipped. When showServices is false, the title
                // and logo still show, but the service list is empty.
                if (account != null) {
                    ServicesList(
                        title = account.title,
                        heading = account.logoUrl,
                        services = if (showServices) account.services else emptyList(),
                    )
                }

                val password = passwordState.value
                val passwordLabel = stringResource(R.string.auth_password_enter_input_label)

                TextInputView(
                    value = password,
                    onValueChange = remember(onPasswordChanged) {
                        {
                            // Writing the local state first makes the field show the new text even
                            // before the caller's state updates.
                            passwordState.value = it
                            onPasswordChanged(it)
                        }
                    },
                    label = passwordLabel,
                    error = state.error?.let {
                        // Only the two failure types that carry attemptsLeft produce a message.
                        // Any other failure yields null, so the field shows no error text for it.
                        when (val featureFailure = it.error) {
                            is ErrorInvalidPassword -> {
                                attemptsErrorText(it, featureFailure.attemptsLeft, resourceMapper)
                            }

                            is ErrorInvalidPasswordOrAccount -> {
                                attemptsErrorText(it, featureFailure.attemptsLeft, resourceMapper)
                            }

                            else -> null
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password
                    ),
                    modifier = Modifier
                        .padding(start = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM, top = YooTheme.dimens.spaceM),
                    enabled = !state.isProgress,
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )

                // The link shows when there is no remote config, or when its restore flag is true.
                // A null result from the let defaults to true.
                val isForgotPasswordEnabled = remoteConfig?.let {
                    remoteConfig.restorePasswordEnabled
                } ?: true
                if (isForgotPasswordEnabled) {
                    Text(
                        text = stringResource(R.string.auth_password_enter_forgot_button),
                        modifier = Modifier
                            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.space2XS)
                            .clickable(!state.isProgress, role = Role.Button, onClick = onForgotPasswordClick),
                        style = YooTheme.typography.bodyMedium,
                        color = YooTheme.colors.theme.button.textLink
                    )
                }
            }
            // The button shows a loading indicator while a request is in progress.
            PrimaryButtonView(
                text = stringResource(R.string.auth_password_enter_action_text),
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceL
                    )
                    .fillMaxWidth(),
                isLoading = state.isProgress,
                enabled = state.password.isNotEmpty(),
                onClick = remember(onActionClick) {
                    {
                        // Reading passwordState at click time sends the latest typed text, even if
                        // state.password has not caught up yet.
                        onActionClick(passwordState.value)
                    }
                }
            )
        }
    }
}
