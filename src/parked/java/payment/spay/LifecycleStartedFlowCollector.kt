/*
 * Collects the given flow through StateFlowCollectorTask whenever the dialog is STARTED,
 * cancelling it below that state and suspending meanwhile.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleStartedFlowCollector(
    lifecycleOwner: SPayBottomSheetDialog,
    flow: c9.X_2<*>,
    target: SPayBottomSheetDialog
) {
    lifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        StateFlowCollectorTask(
            flow,
            null,
            target,
            0
        )
    )
}
