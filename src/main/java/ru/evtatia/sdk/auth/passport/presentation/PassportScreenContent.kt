/*
 * Draws the passport screen body inside a box padded by the caller's padding, choosing an error,
 * loading or item-list view from the given state. An instance is used as a composable lambda. The
 * constructor callbacks are passed unchanged to whichever view is chosen.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PassportScreenContent(
    private val state: PassportState,
    private val items: List<BaseItem>,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val onQuaternaryClick: () -> Unit,
    private val contentHolder: (String, String) -> Unit,
    private val onErrorRetry: () -> Unit
) : ContentLambda {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier.padding(padding)
        ) {
            // This when is a statement, so a state that matches none of the three branches leaves
            // the box empty. Only the error view gets onErrorRetry.
            when (state) {
                is ErrorState -> PassportScreenError(error = state.failure, onErrorRetry = onErrorRetry)
                is LoadingState -> PassportScreenLoading()
                is ContentState -> {
                    // Only this branch uses the items list, the four click callbacks and
                    // contentHolder. The items come alongside the state rather than from it.
                    PassportScreenItems(
                        state = state,
                        items = items,
                        onPrimaryClick = onPrimaryClick,
                        onSecondaryClick = onSecondaryClick,
                        onTertiaryClick = onTertiaryClick,
                        onQuaternaryClick = onQuaternaryClick,
                        contentHolder = contentHolder
                    )
                }
            }
        }
    }
}
