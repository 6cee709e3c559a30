/*
 * Renders a flow into an Interactor from the owner's lifecycle scope, collecting only while the
 * owner is at least STARTED.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

internal inline fun LifecycleOwner.collectLifecycleState(
    flowState: Flow<*>,
    interactor: Interactor,
) {
    lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and begins again when it
        // returns.
        repeatOnLifecycle(Lifecycle.State.STARTED) { flowState.collect(interactor::render) }
    }
}

/** What shows a screen's state. */
internal interface Interactor {
    fun render(state: Any?)
}
