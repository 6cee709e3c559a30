/*
 * Builds the padded body slot for the phone entry screen. The returned lambda takes the
 * container's padding, applies it to a Box and picks what to draw from the current
 * PhoneEnterState. User events are forwarded unchanged as callbacks.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal fun EnterPhoneContent(
    state: PhoneEnterState,
    config: Config,
    processType: ProcessType,
    linkStatus: OauthResult.OauthLinkStatus,
    isProgress: Boolean,
    onNext: () -> Unit,
    onPhoneChanged: (phone: String) -> Unit,
    onTermsClick: () -> Unit,
    onCountryChanged: (CountryCallingCode) -> Unit
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.padding(padding)) {
        // A loading state draws an empty Box, so the padded area stays blank until the state
        // changes to content.
        when (state) {
            is PhoneEnterContentState -> {
                // Progress comes from the isProgress argument, not from state.isProgress.
                PhoneEnterBody(
                    state = state,
                    config = config,
                    processType = processType,
                    linkStatus = linkStatus,
                    isProgress = isProgress,
                    onNext = onNext,
                    onPhoneChanged = onPhoneChanged,
                    onTermsClick = onTermsClick,
                    onCountryChanged = onCountryChanged
                )
            }
            is PhoneEnterLoadingState -> {
                //Nothing to do. Wait for state change
            }
        }
    }
}
