/*
 * Lays out the failure screen body inside the given padding and shows content only for a loaded
 * state.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun FailureScreenLayout(
    state: FailureScreenState,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    padding: PaddingValues
) {
    Box(Modifier.padding(padding)) {
        // Any other state leaves the Box empty, so nothing is drawn until a FailureUiState
        // arrives.
        if (state is FailureUiState) {
            FailureContent(
                uiState = state,
                onFirstAction = onFirstAction,
                onSecondAction = onSecondAction
            )
        }
    }
}
