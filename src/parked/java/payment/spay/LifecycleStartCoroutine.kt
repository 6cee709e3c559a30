/*
 * Hands each collected state to a new StateHandler over the repository, collecting only while
 * started.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.StateFlowSource

internal suspend fun FlowNavigator.lifecycleStart(_event: StateFlowSource, repository: Repository) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        _event.collect {
            StateHandler(repository).handle(it)
        }
    }
}
