/*
 * Connects a RuntimeViewModel to the VK ID content. Effects go to the caller's showEffect, every
 * exception becomes a generic alert notice, and view model states are mapped to VkIdState for
 * rendering. Errors travel through a remembered channel that VkIdContentBody reads.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdScreenState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun <EFFECT> VkIdScreen(
    viewModel: RuntimeViewModel<VkIdScreenState, *, EFFECT>,
    showEffect: (EFFECT) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so that the sending and receiving sides use the same channel instance across
    // recompositions.
    val errorChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { effect ->
        showEffect(effect)
    }

    // The error value is not inspected, so every exception shows the same default error text. On
    // this default channel, send suspends until the content side receives the notice.
    viewModel.exceptions.observe { error ->
        errorChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // VkIdState.Default is the value before the flow emits; after that, the lambda maps each
    // VkIdScreenState to its UI state.
    val state by viewModel.states.observeFlowAsUiState(
        VkIdState.Default,
        {
            when (it) {
                VkIdScreenState.Default -> VkIdState.Default
            }
        }
    )

    VkIdContentBody(
        state = state,
        notices = errorChannel,
        onBack = onBack
    )
}
