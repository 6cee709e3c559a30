/*
 * Composable callable that fills the area inside the given padding and picks a view from the held
 * state: a loading view, SuccessContent or ErrorContent. The success branch and the error branch
 * each get two of the four callbacks. A state matching none of the three types leaves the box
 * empty.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FinishingSuccessContent(
    private val uiState: SuccessState,
    private val onRetry: () -> Unit,
    private val onContinue: () -> Unit,
    private val onRetryAuth: () -> Unit,
    private val onDismissAuth: () -> Unit
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            when (val state = uiState) {
                is LoadingUiState -> {
                    LoadingContent()
                }
                is TitledSuccessState -> {
                    // Success content's retry and continue slots take the auth callbacks, while
                    // the error branch below takes the plain ones.
                    SuccessContent(
                        uiState = state,
                        onRetry = onRetryAuth,
                        onContinue = onDismissAuth
                    )
                }
                is ErrorUiState -> {
                    ErrorContent(
                        uiState = state,
                        onRetry = onRetry,
                        onContinue = onContinue
                    )
                }
            }
        }
    }
}
