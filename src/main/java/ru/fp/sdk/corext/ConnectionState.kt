package ru.fp.sdk.corext

import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The core's event link to the collectors: events go out only once a collector has attached its
 * callback ([holder]) and opened the link; the signals that collectors post wait in [scope]'s
 * queues for their upload.
 */
class ConnectionState(launcher: ScopedLauncher, sender: Lazy<ApiRequestSender>, settings: Lazy<SessionState>) {
    val holder = Holder()
    val link = Link()
    val scope = PaymentFlowManager(launcher, sender, settings)
    val runner get() = scope
    val flowManager get() = scope
    val events: CoroutineScope = launcher
    val sent = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    class Holder {
        val state = MutableStateFlow<Callback>(IdentityCallback.INSTANCE)
    }

    class Link {
        val status = MutableStateFlow<Any>(LinkClosed)
    }

    suspend fun send(event: Any) = sent.emit(event)

    suspend fun dispatch(event: Any) = sent.emit(event)

    /** Whether a call is going on (ringing or off-hook). */
    suspend fun showStateSuspend(active: Boolean) = scope.enqueue(Signal("callActive", active))

    companion object {
        /** Queues [item] on [queue], one of the manager's queues. */
        @JvmStatic
        fun updateQueue(state: ConnectionState, queue: LinkedList<Any>, item: Any) {
            queue.add(item)
        }
    }
}

/** What a collector attaches to receive the core's events. */
interface Callback

object LinkClosed

object Jobs {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
}
