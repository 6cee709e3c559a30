/*
 * While fragment is at least STARTED, runs BindingStateCollector with the flow, reducer and
 * context. It restarts on each new start and suspends until the fragment is destroyed.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ContextCoroutine(
    fragment: ContactDetails,
    flow: c9.X_2<*>,
    reducer: SdkReducer,
    context: Context
) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) { BindingStateCollector(
        flow,
        reducer,
        context
    ) }
}
