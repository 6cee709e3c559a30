/*
 * Collects the flow into a DialogStateCollector for the bottom sheet dialog, passing 2 when
 * variant is 0 and 1 otherwise.
 */
package payment.spay

class StateFlowCollectorTask(
    private val variant: Int,
    private val flow: c9.X_2,
    private val handler: SPayBottomSheetDialog,
) {
    suspend fun run() {
        val collector = if (variant == 0) DialogStateCollector(handler, 2) else DialogStateCollector(handler, 1)
        flow.collect(collector)
    }
}
