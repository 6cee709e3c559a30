/*
 * Runs a screen's startup: first an IO task on the controller's storage, then collection of the
 * store's state into a StateCollector.
 */
package payment.spay

import collectors.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectFlowCoroutine(
    private val controller: ScreenController,
    private val resultHandler: ResultHandler,
    private val renderer: Renderer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val storage = controller.storage
        // withContext suspends until the IO task finishes, so collection starts only after it.
        withContext(Dispatchers.IO, IoTask(storage, null, 0))
        // Collects the state flow for as long as the coroutine lives.
        (controller.store as StateStore).state.collect(StateCollector(controller, resultHandler, renderer, 6))
    }
}
