package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The core's event link to the collectors: events go out only once a collector has attached its
 * callback ([holder]) and opened the link.
 */
class ConnectionState(val scope: ScopedLauncher) {
    val holder = Holder()
    val link = Link()
    val runner get() = this
    val events: CoroutineScope get() = scope
    val sent = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    class Holder {
        val state = MutableStateFlow<Callback>(IdentityCallback.INSTANCE)
    }

    class Link {
        val status = MutableStateFlow<Any>(LinkClosed)
    }

    fun postStateUpdate(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    suspend fun send(event: Any) = sent.emit(event)

    suspend fun dispatch(event: Any) = sent.emit(event)
}

/** What a collector attaches to receive the core's events. */
interface Callback

object LinkClosed

object Jobs {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
}
