/*
 * Function object used as Scaffold content. When invoked with the Scaffold's inner padding, it
 * pads a top-start Box and, for the Initial content, draws FailureContent, whose action runs the
 * onBack callback.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ScaffoldContent(
    private val content: OAuthFailureContent,
    private val onBack: () -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Applying the Scaffold padding keeps the content clear of the top bar.
        val boxModifier = Modifier
            .padding(padding)
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.TopStart
        ) {
            when (content) {
                is OAuthFailureContent.Initial -> {
                    FailureContent(onBack)
                }
            }
        }
    }
}
