/*
 * Feeds each event from the flow to a new EventProcessor, collecting only while the lifecycle is
 * at least STARTED.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.EventFlow

internal suspend fun HostFragment.collectWhileStarted(_event: EventFlow, fragment: HostFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        _event.collect {
            EventProcessor().process(fragment, it, fragment.requireActivity().onBackPressedDispatcher)
        }
    }
}
