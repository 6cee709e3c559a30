/*
 * Lays out the screen body as a full-size column inside the given padding, top-aligned and
 * horizontally centered. It shows the empty state with its retry callback only for SberIdEmpty.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun SberIdScreenBody(
    state: SberIdPresentationMarker,
    onRetry: () -> Unit,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For SberIdContent nothing is drawn, so the column stays blank.
        if (state is SberIdEmpty) {
            SberIdEmptyState(onRetry = onRetry)
        }
    }
}
