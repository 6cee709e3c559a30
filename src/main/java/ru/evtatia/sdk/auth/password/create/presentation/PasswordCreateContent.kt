/*
 * Builds the password creation form in Compose from a state object and caller-owned states and
 * callbacks. Content stacks a scrolling part above a footer drawn by PasswordCreateScreen. The
 * scrolling part holds two password fields, a generate button, validation hints and a spinner.
 * Content reads field text and visibility from the passed MutableStates, so the form recomposes
 * when they change. The companion helpers write these states first and then call the matching
 * callback.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.PasswordInput
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Keeps no state of its own: each MutableState belongs to the caller, so writes made here are seen
 * by every reader of the same state.
 */
internal class PasswordCreateContent(
    private val state: CreatePasswordContent,
    private val processType: ProcessType,
    private val productType: Config.ProductType,
    private val loadingState: MutableState<Boolean>,
    private val isEnabled: Boolean,
    private val remoteConfig: RemoteConfig,
    private val onBack: () -> Unit,
    private val onNext: (Boolean) -> Unit,
    private val firstPasswordState: MutableState<String>,
    private val onFirstPasswordChanged: (String) -> Unit,
    private val firstVisibleState: MutableState<Boolean>,
    private val onFirstVisibilityToggle: () -> Unit,
    private val secondPasswordState: MutableState<String>,
    private val secondVisibleState: MutableState<Boolean>,
    private val onSubmit: (String) -> Unit,
    private val onSecondPasswordChanged: (String) -> Unit
) {

    /**
     * The padding goes on the outer column only, so the scrolling part and the footer both sit
     * inside it. weight(1f) gives the scrolling part just the height the footer leaves.
     */
    @Composable
    fun Content(padding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(padding)
        ) {
            // Scrollable form part; the footer below stays in place
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
            ) {
                val spaceM = YooTheme.dimens.spaceM
                // Shows its error whenever state.isValidFirstPassword is false. Like every control
                // here, it is disabled while state.isProgress is true.
                PasswordInput(
                    text = firstPasswordState.value,
                    modifier = Modifier.padding(
                        start = spaceM,
                        top = spaceM,
                        end = spaceM,
                        bottom = 0.dp
                    ),
                    title = stringResource(R.string.auth_password_enter_input_label),
                    error = if (state.isValidFirstPassword) null else stringResource(R.string.auth_password_create_first_password_error),
                    enabled = !state.isProgress,
                    passwordVisible = firstVisibleState.value,
                    onTextChange = {
                        onPasswordTextChanged(onFirstPasswordChanged, firstPasswordState, it)
                    },
                    onClick = {
                        toggleVisibility(onFirstVisibilityToggle, firstVisibleState)
                    },
                )
                // Passes the second field's current text, not the first's, straight to onSubmit.
                GeneratePasswordButton(
                    productType = productType,
                    enabled = !state.isProgress,
                    onClick = {
                        onSubmit(secondPasswordState.value)
                    }
                )
                // Only displays three flags already computed in state; no check runs here.
                PasswordValidationHints(
                    isValidLength = state.isValidLength,
                    isValidLetters = state.isValidLetters,
                    isValidNumbers = state.isValidNumbersContains,
                )
                // spaceXS, not spaceM, as the top gap keeps the second field close to the hints.
                val spaceXS = YooTheme.dimens.spaceXS
                PasswordInput(
                    text = secondPasswordState.value,
                    modifier = Modifier.padding(
                        start = spaceM,
                        top = spaceXS,
                        end = spaceM,
                        bottom = 0.dp
                    ),
                    title = stringResource(R.string.auth_password_create_second_input_label),
                    error = when {
                        // Branch order decides the message: validity is checked first, so an
                        // invalid field with "" gets the empty-field error, and one with "abc"
                        // gets the mismatch error.
                        state.isValidSecondPassword -> null
                        secondPasswordState.value.isEmpty() -> stringResource(R.string.auth_password_create_second_password_empty_error)
                        else -> stringResource(R.string.auth_password_create_second_password_equality_error)
                    },
                    enabled = !state.isProgress,
                    passwordVisible = secondVisibleState.value,
                    onTextChange = {
                        onPasswordTextChanged(onSecondPasswordChanged, secondPasswordState, it)
                    },
                    onClick = {
                        toggleVisibility(onFirstVisibilityToggle, secondVisibleState)
                    },
                )
                // Sits inside the scrolling column after the second field, so it scrolls with the
                // form.
                if (state.isProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(YooTheme.dimens.space2XL)
                            .align(Alignment.CenterHorizontally),
                        color = YooTheme.colors.theme.tint
                    )
                }
            }

            // The footer: the offers switch (loadingState holds its choice), the button and the
            // agreement link (with the e-mail's wording when isEnabled).
            PasswordCreateScreen(
                state = state,
                processType = processType,
                productType = productType,
                offersChecked = loadingState,
                withEmailAgreement = isEnabled,
                remoteConfig = remoteConfig,
                onNext = onBack,
                onOffersChanged = onNext
            )
        }
    }

    /**
     * Lets an instance be called as content(padding), with the same result as Content.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Content(padding)
    }

    companion object {
        /**
         * Stores the text before calling back, so onPasswordChanged already sees it in the state.
         * Typing "a1" stores "a1", then passes "a1".
         */
        fun onPasswordTextChanged(
            onPasswordChanged: (String) -> Unit,
            passwordState: MutableState<String>,
            passwordValue: String
        ) {
            passwordState.value = passwordValue
            onPasswordChanged(passwordValue)
        }

        /**
         * Flips the flag before calling back, and the callback gets no argument, so it can learn
         * the new value only from the shared state. For example, false becomes true, and the next
         * recomposition shows the password.
         */
        fun toggleVisibility(
            onVisibilityToggle: () -> Unit,
            visibilityState: MutableState<Boolean>
        ) {
            visibilityState.value = !visibilityState.value
            onVisibilityToggle()
        }
    }

}
