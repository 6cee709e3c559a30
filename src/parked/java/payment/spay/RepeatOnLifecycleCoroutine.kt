/*
 * Runs flow.collectFlow with the handler each time the receiver's lifecycle reaches STARTED,
 * cancels it below that state, and suspends until destroyed.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Цикл подписки flows.
 */
internal suspend fun KeyValueItem.repeatOnLifecycleCoroutine(
    flow: PasswordCreateVisibilityHandler,
    stateFlow: KeyValueItem,
    handler: FlowHandler
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectFlow(stateFlow, handler)
    }
}
