/*
 * Builds the VK ID view model, whose state stays Default throughout. The first Out hands that
 * state to showState, and each action is turned into at most one VkIdEvent sent to showEffect.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdAction
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdEvent
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdResult
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdScreenState
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdStart
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the VK ID view model: it opens VK ID's sign-in and finishes with what it gave, or closes when the user left it. */
internal class VkIdViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<VkIdScreenState, VkIdAction, VkIdEvent>(
            "VkId",
            initial = { dependencies -> Out(VkIdScreenState.Default) { input { dependencies.showState(state) } } },
            logic = { dependencies ->
                { state, action ->
                    val event = when (action) {
                        // VkIdResult gives Finish only with a silent token: VkIdResult("t", "u")
                        // becomes Finish("t", "u"), and VkIdResult(null, "u") becomes Close.
                        VkIdStart -> VkIdEvent.OpenVkId
                        is VkIdResult -> action.silentToken?.let { VkIdEvent.Finish(it, action.uuid) } ?: VkIdEvent.Close
                        else -> null
                    }
                    Out(state) {
                        // Any other action has a null event, so nothing is sent, and the state
                        // stays as it was either way.
                        output { event?.let { dependencies.showEffect(it) } }
                        // Then takes the next action from dependencies.source.
                        input(dependencies.source)
                    }
                }
            },
        ) as T
}
