/*
 * Fills the available space, minus the given padding, with either a progress indicator or the
 * error content for the current LoadingUiState. Error content receives the retry and cancel
 * callbacks.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoadingBody(
    private val uiState: LoadingUiState,
    private val onRetryClick: () -> Unit,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The when covers both LoadingUiState cases, so each state draws exactly one child
            // inside the Box.
            when (uiState) {
                is LoadingUiState.Loading -> LoadingProgress()
                is LoadingUiState.Error -> LoadingErrorContent(uiState, onRetryClick, onCancel)
            }
        }
    }
}
