/*
 * Collects the flow into an EventCollector over the sink, passing 1 when variant is 0 and 0
 * otherwise.
 */
package payment.spay

class FlowCollectorTask(
    private val variant: Int,
    private val flow: c9.X_2,
    private val sink: EventSink,
) {
    suspend fun run() {
        val collector = if (variant == 0) EventCollector(sink, 1) else EventCollector(sink, 0)
        flow.collect(collector)
    }
}
