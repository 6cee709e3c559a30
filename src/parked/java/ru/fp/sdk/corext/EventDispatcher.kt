/*
 * Serializes the handling of context events under one mutex and routes each event type to one of
 * four helper handlers built from the shared constructor dependencies. Callers enter through
 * dispatch, which drops null events, or call handleEvent directly. A snapshot event tries to
 * upload pending items. If that succeeds, the delivery handler's pending event is sent back
 * through dispatch in a new coroutine. If it fails, a message is logged. Unrecognised event types
 * are ignored.
 */
package ru.fp.sdk.corext

import app.core.ComponentHolder
import app.support.ListHandler
import c9.p0_2
import kotlinx.coroutines.sync.Mutex

class EventDispatcher(
    val scope: ScopedLauncher,
    tagSearch: TagSearch,
    repository: ItemRepository,
    connectionState: ConnectionState,
    pendingItemsStore: PendingItemsStore,
    sessionState: SessionState,
    val configFlow: p0_2<*>,
    val sessionFlow: p0_2<*>,
    val tokenFlow: p0_2<*>,
    val eventFlow: p0_2<*>,
    val statusFlow: p0_2<*>,
    val errorFlow: p0_2<*>,
) {
    /**
     * Held for the whole of handleEvent, so a dispatcher handles at most one event at a time. The
     * mutex is not reentrant, so handleEvent must not be called again while it is held.
     */
    val mutex: Mutex = Mutex()
    val mapHandler = ComponentHolder(tagSearch, connectionState, pendingItemsStore, sessionState, configFlow, 18)
    val deliveryHandler = ListHandler(tagSearch, repository, sessionFlow, configFlow, 18)
    val resultHandler = TagStateUpdater(tagSearch, repository, eventFlow, statusFlow, errorFlow, configFlow)
    val retryHandler = ComponentHolder(tagSearch, repository, connectionState, tokenFlow, configFlow, 17)

    companion object {
        @JvmStatic
        suspend fun dispatch(dispatcher: EventDispatcher, event: ContextElement?) {
            // A null event, such as an absent pending event from the delivery handler, returns
            // here before the mutex is ever taken.
            if (event == null) {
                return
            }
            dispatcher.handleEvent(event)
        }
    }

    suspend fun handleEvent(event: ContextElement) {
        // Locked before the try, so finally only unlocks a mutex this call actually holds; the
        // early return in the snapshot branch also passes through finally.
        mutex.lock()
        try {
            // Each known event type leads to exactly one handler call; any other ContextElement
            // subtype reaches the empty else and is dropped without notice.
            when (event) {
                is SnapshotState -> {
                    // Uses the event itself only when its settings are DefaultSettings; otherwise
                    // it falls back to the snapshot currently held in configFlow, and returns
                    // without doing anything if that is null.
                    val state = event.takeIf { it.settings is DefaultSettings } ?: run {
                        configFlow.value as SnapshotState? ?: return@handleEvent
                    }
                    if (mapHandler.uploadPendingItems(state.items)) {
                        // Launched rather than called inline, because an inline handleEvent would
                        // try to lock the mutex this call still holds and would suspend forever.
                        scope.launch {
                            dispatch(this@EventDispatcher, deliveryHandler.pendingEvent())
                        }
                    } else {
                        // Each string is rebuilt by taking one byte and then skipping the listed number of bytes.
                        val firstBytes = byteArrayOf(
                            80, 120, 126, 97, 120, -80, -12, 99, -128, 78, 108, 3, 107, 64, 54, -85, 97,
                            84, -19, -105, -53, 103, -95, -100, -7, 33, 101, -95, -75, 73, -51, 115, -46, 84,
                            67, 116, 61, -126, 111, 93, -88, 110, 63, -27, -42, 116, -36, -68, 114, 19, 103, 19,
                            17, 97, 78, -32, 99, -78, -51, 116, -77, 73
                        )
                        val firstGaps = listOf(2, 3, 4, 3, 4, 4, 4, 2, 3, 2, 3, 2, 4, 2, 2, 2)
                        val firstPicked = ArrayList<Byte>()
                        var i = 0
                        var gap = 0
                        // Once firstGaps is used up, every remaining byte before index 62 is taken
                        // without skipping.
                        while (i < 62) {
                            firstPicked.add(firstBytes[i])
                            i++
                            if (gap < firstGaps.size) {
                                i += firstGaps[gap]
                                gap++
                            }
                        }
                        val firstText = String(firstPicked.toByteArray(), Charsets.UTF_8)
                        val secondBytes = byteArrayOf(
                            78, -74, -78, -78, 111, 124, 86, -50, 32, 83, -75, 109, -44, -40, 111, -22,
                            122, 10, 31, 114, -35, -7, 101, 77, 74, -32, 108, 32, 29, 58, 112, -23, 47, 48, 97,
                            -65, 96, 100, 113, 99, 25, 38, -87, 119, 107, 49, -35, -66, 97, 112, 126, 17, 91,
                            103, 25, -104, 101, -9, 70, 6, 17, 115, -117, -85, 32, 47, -78, -31, -103, 116,
                            -111, 32, 111, 111, -17, 104, 28, 58, 32, -10, 53, 112, -95, -61, 15, 76, 114, 71,
                            62, 111, 55, 69, 34, 99, 4, -112, 101, 106, -67, -102, 65, 115, 115
                        )
                        val secondGaps = listOf(
                            3, 3, 2, 2, 4, 2, 4, 2, 3, 4, 4, 3, 4, 2, 4, 2, 4, 3, 4, 2, 4, 2, 3, 2, 4
                        )
                        val secondPicked = ArrayList<Byte>()
                        var j = 0
                        var secondGap = 0
                        // Uses the same scheme as the first string, over the first 103 bytes and
                        // with secondGaps.
                        while (j < 103) {
                            secondPicked.add(secondBytes[j])
                            j++
                            if (secondGap < secondGaps.size) {
                                j += secondGaps[secondGap]
                                secondGap++
                            }
                        }
                        // Reached only when uploadPendingItems reports failure; this branch does
                        // not retry.
                        Log2.logWithFlags(
                            firstText,
                            12,
                            String(secondPicked.toByteArray(), Charsets.UTF_8),
                            null
                        )
                    }
                }
                is Token -> deliveryHandler.deliver(event)
                is TextKey -> retryHandler.processRequest(event)
                is ItemList -> resultHandler.updateTagPositions(event)
                is ItemList2 -> resultHandler.removeTags(event)
                is TagRemovalBatch -> resultHandler.removeTagsBatch(event)
                else -> {}
            }
        } finally {
            mutex.unlock()
        }
    }
}
