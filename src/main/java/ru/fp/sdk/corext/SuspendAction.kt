/*
 * Keeps observers supplied with item data by loading entries from a source and publishing each
 * result as a single event in a state flow. Observers must set the flow back to null before the
 * next event is published, because every publish step first waits for that null. refreshItems logs
 * each group, publishes a snapshot, sets the flag and hands off to runByKind. With job 0 this
 * cycles back into refreshItems; with any other value it moves on to pollItems, which loops
 * forever.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

/**
 * Loads entries from [source] and publishes them through [eventFlow]; [job] selects what [runByKind] does.
 */
class SuspendAction(
    val source: ItemSource,
    val loadingFlag: MutableStateFlow<Boolean>,
    val job: Int,
) {
    /**
     * Latest event for observers; starts empty.
     */
    val eventFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * Runs once per cycle: load, log each group, wait for the flow to be empty, publish a
     * SnapshotState, raise loadingFlag, then continue through runByKind.
     */
    suspend fun refreshItems() {
        val items = source.load()

        for (marketItem: EntryGroup in items.values) {
            val product: SessionToken2? = marketItem.tokens.firstOrNull()
            // A group with no tokens, or whose first token has a null merchantId, is logged with
            // an empty merchant id instead of failing.
            val merchantId = product?.merchantId ?: ""
            // Entries are rendered with EntryFormatter and joined with joinToString's default ", "
            // separator.
            val entries = marketItem.entries.joinToString(transform = EntryFormatter)

            // Each text is assembled from the bytes, skipping the listed number of bytes after each pick.
            val tagBytes = byteArrayOf(
                80, -88, -93, 65, 74, 97, 12, -48, 99, -74, 126, 32, 107, 88, 41, -128, 97, -36, 20, 103,
                92, 126, 101, 126, 56, 3, 20, 115, 24, -81, 67, -122, 52, -24, 51, 111, 27, 37, -80, 110, -25,
                -123, -3, 115, 116, -70, -119, 48, 70, 114, 25, 83, 97, 127, -31, 35, 99, 13, 13, 105, 116,
                -127, -70, 49,
            )
            // Once all 16 skips are used up, the position advances only by what the call returns,
            // until it reaches 64, the length of tagBytes.
            val tagSkips = listOf(4, 2, 3, 3, 2, 2, 4, 2, 4, 3, 4, 4, 2, 3, 3, 3)
            val tagCollected = ArrayList<Byte>()
            var tagSkipIndex = 0
            var tagPos = 0
            while (tagPos < 64) {
                tagPos = ModelHelpers.appendByteAndSum(tagBytes[tagPos], tagCollected, tagPos, 1)
                if (tagSkipIndex < tagSkips.size) {
                    tagPos += tagSkips[tagSkipIndex]
                    tagSkipIndex++
                }
            }
            // The collected bytes are read as UTF-8. The same assembly pattern then builds prefix
            // and middle.
            val tag = String(tagCollected.toByteArray(), Charsets.UTF_8)

            val prefixBytes = byteArrayOf(
                67, -31, -23, 111, 108, -21, -119, -103, 108, -35, 92, 108, -8, -32, -85, 101, -67, 118,
                99, -36, -103, 18, 116, -47, -29, 61, 101, 16, 127, 55, 100, 60, 77, -59, 32, -8, 97, 39, 112,
                -68, 3, 117, 43, 97, 72, -52, -10, -76, 99, 106, -122, -55, 107, -26, -63, -32, -60, 97, -75,
                -38, 103, 5, 103, 121, 101, 80, 11, -98, -53, 115, -39, -62, 32, 126, 118, 123, 95, 102, -105,
                -56, 33, 111, 63, -26, 114, 117, 53, -53, 32, -82, 70, 99, 69, -125, 68, 101, 70, -97, 114, 33,
                -38, 116, -110, 18, 10, 32, -91, 72, 76, 39, -68, -74, -99,
            )
            val prefixSkips = listOf(
                2, 4, 2, 3, 2, 3, 3, 3, 3, 3, 4, 4, 3, 4, 2, 3, 4, 2, 4, 3, 2, 3, 2,
                3, 2, 2, 3, 3, 3,
            )
            val prefixCollected = ArrayList<Byte>()
            var prefixSkipIndex = 0
            var prefixPos = 0
            while (prefixPos < 113) {
                prefixPos = ModelHelpers.appendByteAndSum(prefixBytes[prefixPos], prefixCollected, prefixPos, 1)
                if (prefixSkipIndex < prefixSkips.size) {
                    prefixPos += prefixSkips[prefixSkipIndex]
                    prefixSkipIndex++
                }
            }
            val prefix = String(prefixCollected.toByteArray(), Charsets.UTF_8)

            val middleBytes = byteArrayOf(39, -43, 27, 58, -128, 0, 10, 49, -91, 68)
            val middleSkips = listOf(2, 2, 3)
            val middleCollected = ArrayList<Byte>()
            var middlePos = 0
            var middleSkipIndex = 0
            while (middlePos < 10) {
                middlePos = ModelHelpers.appendByteAndSum(middleBytes[middlePos], middleCollected, middlePos, 1)
                if (middleSkipIndex < middleSkips.size) {
                    middlePos += middleSkips[middleSkipIndex]
                    middleSkipIndex++
                }
            }
            val middle = String(middleCollected.toByteArray(), Charsets.UTF_8)

            // The message is prefix, merchant id, middle and entries with nothing in between, so
            // an empty merchant id makes prefix and middle adjacent.
            Log2.log(tag, 4, "$prefix$merchantId$middle$entries", null)
        }

        // first returns at once if the flow is already null. Otherwise it suspends until an
        // observer clears the previous event, so an event is never overwritten before it is
        // consumed.
        eventFlow.first { it == null }

        val successEvent = SnapshotState(items, RefreshOrigin)
        eventFlow.value = successEvent

        // The non-zero branch of runByKind passes this same flag to PayloadBuilder.waitUntilTrue,
        // so it is raised only after the snapshot has been published.
        loadingFlag.value = true
        runByKind()
    }

    /**
     * Loads items on an IO dispatcher every minute and publishes non-empty results.
     */
    suspend fun pollItems() {
        // job 1 polls loadUpdates and emits ItemsUpdated. Every other value polls loadPending and
        // emits ItemsReceived. Both branches loop without end.
        when (job) {
            1 -> {
                var itemsToDisplay = withContext(Dispatchers.IO) { source.loadUpdates() }
                while (true) {
                    if (itemsToDisplay.isNotEmpty()) {
                        eventFlow.value = ItemsUpdated(itemsToDisplay)
                        // A non-empty batch holds the loop until an observer resets the flow to
                        // null, and only then does the 60000 ms (one minute) wait begin.
                        eventFlow.first { it == null }
                    }
                    delay(60000L)
                    itemsToDisplay = withContext(Dispatchers.IO) { source.loadUpdates() }
                }
            }

            else -> {
                var itemsToDisplay = withContext(Dispatchers.IO) { source.loadPending() }
                while (true) {
                    if (itemsToDisplay.isNotEmpty()) {
                        eventFlow.value = ItemsReceived(itemsToDisplay)
                        eventFlow.first { it == null }
                    }
                    delay(60000L)
                    itemsToDisplay = withContext(Dispatchers.IO) { source.loadPending() }
                }
            }
        }
    }

    /**
     * Called at the end of refreshItems. With job 0, each refresh schedules the next one, so
     * refreshes repeat indefinitely.
     */
    suspend fun runByKind() {
        when (job) {
            // Refreshes again 15 minutes after the current event is gone.
            0 -> {
                eventFlow.first { it == null }
                // 900000 ms is 15 minutes. If the event is never cleared, the line above suspends
                // forever and no further refresh happens.
                delay(900000L)
                refreshItems()
            }

            // Starts polling once the flag allows it.
            else -> {
                PayloadBuilder.waitUntilTrue(loadingFlag)
                pollItems()
            }
        }
    }
}
