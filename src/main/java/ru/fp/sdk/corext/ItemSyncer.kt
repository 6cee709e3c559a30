/*
 * Queues request items, filters them against a current log level, and turns stored items into
 * encrypted batches. submit, applyLevel and nextBatch all run under the same mutex, so enqueueing,
 * level changes and batch building never interleave; buildBatch takes no lock itself and nextBatch
 * wraps it in that lock. A batch is a per-session JSON header, cached by headerFor, carrying an
 * array of item JSONs, encrypted with RequestCodec.secretKey and prefixed with a fresh random
 * 12-byte IV. The level lives in applyStatus, is saved through dispatchEvents and can be reloaded
 * by restoreLevel.
 */
package ru.fp.sdk.corext

import context.ContextHolder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ItemSyncer(
    val api: ContextHolder,
    val dispatchEvents: FlowStepper,
    val handleItem: SessionStore,
    val scope: ConnectionState,
    val buildEncryptedBatch: (String) -> Unit,
) {
    /**
     * Starts at ERROR until restoreLevel or applyLevel replaces it; submit reads it to decide
     * which items are accepted.
     */
    val applyStatus = MutableStateFlow(LogLevel.ERROR)
    /**
     * Holds only one header, reused while the session id matches; alternating between two sessions
     * rebuilds it each time.
     */
    val cache = MutableStateFlow<PayloadResult?>(null)
    /**
     * A Mutex, not a flag: it is held by submit, applyLevel and nextBatch.
     */
    val hasPendingItems = Mutex()
    /**
     * Set by a sync submit and cleared atomically by buildBatch; a second sync submit before a
     * batch is built replaces the first.
     */
    val pendingItem = MutableStateFlow<ApiRequest?>(null)
    /**
     * Only matters in VERBOSE_ERROR mode: it becomes true once a level-1 item is accepted, and
     * applyLevel resets it to false.
     */
    val isSending = MutableStateFlow(false)

    @Throws(JSONException::class)
    suspend fun headerFor(sessionId: String): PayloadResult {
        cache.value?.let { cached ->
            if (cached.sessionId == sessionId) return cached
        }
        val currentId = api.currentId()
        val fetchedId = api.fetchId()
        val details = api.details
        val version = SdkInfo.version
        val header = JSONObject()
        header.put(
            unmask(
                byteArrayOf(118, 112, 100, 70, 101, 48, -128, 114, 64, 42, 115, 57, -37, 105, 10, -85, 60, 111, 78, -100,
                    110, -45, 68),
                listOf(3, 2, 2, 2, 3, 2, 2)
            ),
            unmask(byteArrayOf(49, -82, 95, 62, 46, 67, 85, 114, 35, 48, 108, 104), listOf(3, 4, 2))
        )
        header.put(
            unmask(byteArrayOf(115, 3, 93, 100, 8, 44, 5, 107, -74, -27), listOf(2, 3, 2)),
            unmask(
                byteArrayOf(65, 62, -15, 60, 110, 52, -30, 73, 31, 100, -14, -112, -125, -72, 114, -56, 122, -24, -44,
                    111, 77, -85, 86, 105, -127, 25, -61, 100, 29, 110, 63, 32, -91, -17, -14, 20, 83, -123, 45, 74,
                    113, 68, -23, -80, 75, -61, -95, 28, -22),
                listOf(3, 4, 4, 4, 3, 3, 3, 4, 4, 2, 4)
            )
        )
        header.put(
            unmask(
                byteArrayOf(115, -27, 5, -9, 45, 100, 24, 22, -24, 107, 55, -89, -23, -75, 95, -97, 13, -5, 58, 118,
                    -114, 1, 101, 95, 49, 107, 114, 65, -53, 49, 115, 79, 10, 37, 105, 15, 2, 85, 82, 111, 101, 47,
                    110, 93, 92, -79, 116),
                listOf(4, 3, 4, 4, 2, 3, 3, 3, 4, 2, 4)
            ),
            version
        )
        header.put(
            unmask(byteArrayOf(97, -87, 24, 112, -55, 12, 80, 23, 112, -89, 28, -5), listOf(2, 4, 3)),
            currentId
        )
        header.put(
            unmask(
                byteArrayOf(97, 73, 48, -64, 91, 112, -45, 13, 112, 123, -114, 95, 75, -106, 17, 118, 105, 1, 101,
                    -110, 21, 114, -9, 51, 115, 44, 78, 105, 33, -45, 30, 111, 106, -54, 6, 110, 12, 117),
                listOf(4, 2, 2, 3, 2, 2, 2, 2, 3, 3, 2)
            ),
            fetchedId
        )
        header.put(
            unmask(
                byteArrayOf(100, 69, -14, 79, 3, 101, 17, -85, 45, 46, 118, -75, 28, 24, -120, 105, -1, -106, 41, 99,
                    77, -63, -58, 94, 101, -86, -36, 38, 95, 102, -109, -11, -117, 105, 124, 40, 100, 102, -121, 4, 14),
                listOf(4, 4, 4, 3, 4, 3, 4, 2, 4)
            ),
            details
        )
        header.put(
            unmask(
                byteArrayOf(115, -117, 53, 101, -63, -51, 115, -40, -109, -73, 115, 49, 85, 105, -18, 70, 2, -23, 111,
                    64, 96, 110, 38, -111, 77, -106),
                listOf(2, 2, 3, 2, 4, 2, 4)
            ),
            sessionId
        )
        // The size is the header's UTF-8 length plus 100 bytes; buildBatch checks this plus the
        // item sizes against 204800, so a 1,000-byte header leaves 203,700 bytes for items.
        val result = PayloadResult(header, sessionId, header.toString().toByteArray(Charsets.UTF_8).size + 100)
        cache.value = result
        return result
    }

    suspend fun storeAll(items: List<ApiRequest>) {
        // An empty list returns early without touching the DAO; otherwise all items are inserted
        // in one call on the IO dispatcher.
        if (items.isEmpty()) return
        val dao = handleItem.repository.dao
        withContext(Dispatchers.IO) { dao.insertAll(items) }
    }

    /**
     * The result tells the caller whether a send should start now. A sync item skips the level
     * filter and the store and goes straight to pendingItem.
     */
    suspend fun submit(item: ApiRequest, sync: Boolean): Boolean = hasPendingItems.withLock {
        if (sync) {
            pendingItem.value = item
            return@withLock true
        }
        val level = applyStatus.value
        // In VERBOSE_ERROR mode isEnabled is not consulted: only level-1 items pass until
        // isSending is true, after which every item passes.
        if (level == LogLevel.VERBOSE_ERROR) {
            if (!isSending.value && item.level != 1) return@withLock false
        } else if (!level.isEnabled(item.level)) {
            return@withLock false
        }
        // The item is added to the store first, and then the stored count is read from the DAO and
        // placed between two unmasked texts in the message handed to buildEncryptedBatch.
        handleItem.add(item)
        val stored = countStored()
        buildEncryptedBatch.invoke(
            unmask(
                byteArrayOf(
                    77, -4, -57, 81, 69, -126, 59, 77, -61, -23,
                    58, -66, 79, -26, -38, 19, -127, 82, -33, 89,
                    21, 89, -40, 2, 92, -60, 32, -38, 24, 103,
                    -50, 109, 85, -92, 18, -84, 101, -85, 44, -30,
                    115, 117, 81, 85, -52, 115, 48, -44, 97, -110,
                    -30, 88, 103, 111, 72, 90, 101, 39, -25, 32,
                    -38, 105, -12, 115, 44, -31, -97, 27, 97, -72,
                    119, -45, 12, 118, -42, -83, 50, 101, 116, -115,
                    100, 72, 96, -110, 32, 51, -55, 111, -14, 92,
                    67, 110, 116, -113, 32, -37, -102, 107, -43, 100,
                    4, -22, 102, 105, -97, -21, 115, 32, -90, 107,
                    -13, -111, 46, 32, 39, 113, 32, -74, -1, 92,
                    67, 84, 48, 116, 94, 111, -21, 69, 54, 116,
                    110, 104, 91, -71, 97, 71, -90, 108, 127, 110,
                    111, 32, 65, -18, -94, 105, -126, 52, 110, -22,
                    -96, 25, 32, 80, 108, 99, 0, 83, 97, 99,
                    104, 101, 58, 32
                ),
                listOf(3, 2, 4, 4, 3, 4, 4, 4, 3, 4, 2, 3, 3, 2, 3, 4, 4, 3, 2, 3, 2, 3, 2, 4, 3, 2, 2, 2, 3, 4, 3,
                    3, 4, 2, 3, 3, 2, 3, 2, 2)
            ) + stored + unmask(
                byteArrayOf(32, -43, 46, 0, 109, 88, -4, -57, 21, 101, 50, 1, 115, 116, 26, 36, 115, 123, -41, 97,
                    -37, 86, 61, -115, 103, -101, 115, -101, 101, 122, -46, 79, -112, 115, -72, 1, -38, -65),
                listOf(3, 4, 2, 3, 2, 4, 3, 4, 4)
            )
        )
        // A level-1 item always asks for an immediate send, and in VERBOSE_ERROR mode it also
        // opens the gate for other levels.
        if (item.level == 1) {
            if (level == LogLevel.VERBOSE_ERROR) isSending.value = true
            return@withLock true
        }
        // Other items ask for a send only once at least 10 are stored: 9 gives false, 10 gives
        // true.
        countStored() >= 10
    }

    /**
     * Resets the VERBOSE_ERROR gate, saves the level's name, then deletes stored items whose level
     * is below the new ordinal; ordinal 2 removes levels 0 and 1.
     */
    suspend fun applyLevel(level: LogLevel) {
        hasPendingItems.withLock {
            isSending.value = false
            dispatchEvents.save(RequestKeys.nameOf(level))
            applyStatus.value = level
            val ordinal = level.ordinal
            handleItem.repository.dao.deleteWhere { it.level < ordinal }
        }
    }

    suspend fun buildBatch(): EncryptedBatch? {
        // getAndUpdate reads and clears the sync item in one step, so it goes into one batch only.
        val pending = pendingItem.getAndUpdate { null }
        val single = pending != null
        var index = 0
        // With no sync item, the batch starts at index 0 of the store; with neither, there is
        // nothing to send and null is returned.
        val first = pending ?: handleItem.itemAt(index) ?: return null
        val sessionId = first.sessionId
        val header = headerFor(sessionId)
        val ids = arrayListOf(first.id)
        val firstJson = RequestCodec.toJson(first)
        val items = JSONArray()
        items.put(firstJson)
        // The first item is always included, even if it alone exceeds the size limit.
        var size = firstJson.toString().toByteArray(Charsets.UTF_8).size
        // Only items of the same session go into one batch, up to 200 KiB in total.
        while (!single) {
            index++
            val next = handleItem.itemAt(index)
            // Stops at the end of the store or at the first item from another session, so a batch
            // holds a run of consecutive same-session items.
            if (next == null || next.sessionId != sessionId) break
            val json = RequestCodec.toJson(next)
            size += json.toString().toByteArray(Charsets.UTF_8).size
            // The check comes before adding, so the item that would cross the limit stays for the
            // next batch: 1,100 + 203,000 + 800 = 204,900 > 204,800 breaks.
            if (header.size + size > 204800) break
            items.put(json)
            ids.add(next.id)
        }
        // put writes into the cached header object itself, so this key is overwritten on each
        // batch for the same session.
        val payloadBytes = header.json.put(
            unmask(
                byteArrayOf(109, -10, 110, 108, -94, 101, 26, -67, -116, 115, -107, -90, 115, -59, -50, -53, -79, 97,
                    -60, 80, 79, 83, 103, -8, -71, 101, -74, 52, 115, -86, 62, 40, -105),
                listOf(4, 3, 2, 4, 4, 2, 2, 4)
            ),
            items
        ).toString().toByteArray(Charsets.UTF_8)
        // A new random IV per batch; the result carries it in its first 12 bytes, followed by the
        // doFinal output.
        val initVector = ByteArray(12)
        RandomSource.random.nextBytes(initVector)
        val iv = IvParameterSpec(initVector)
        val cipher = Cipher.getInstance(
            unmask(
                byteArrayOf(65, 41, 10, 53, 82, 69, -55, -35, -23, -40, 83, 25, 64, 30, 47, -90, -42, -15, 71, -3,
                    -116, 67, 120, 89, -120, -118, 77, -52, 84, -62, -48, 47, -71, 2, -55, 78, 57, 126, 111, 106, -53,
                    -40, 98, 80, -62, 60, -13, -68, 97, 115, 54, 4, 100, 74, -118, 114, 100, -91, 67, -31, -125, 105,
                    7, 85, -1, 89, 110, -38, -8, 92, 103, 41, -69),
                listOf(4, 4, 3, 3, 2, 4, 4, 3, 2, 4, 4, 3, 3, 4, 4, 3, 2)
            )
        )
        cipher.init(Cipher.ENCRYPT_MODE, RequestCodec.secretKey, iv)
        // ids lists the included items in the order they were added to the array.
        return EncryptedBatch(initVector + cipher.doFinal(payloadBytes), ids)
    }

    suspend fun setLevel(level: LogLevel) {
        // An unchanged level returns early, so nothing is saved, deleted or dispatched.
        if (applyStatus.value == level) return
        applyLevel(level)
        val event = LevelEvent(level, EventType.LEVEL_CHANGED)
        val connection = scope
        // The level change is dispatched on the connection's event scope only while the link
        // status is not LinkClosed.
        if (connection.link.status.value !is LinkClosed) {
            Jobs.launch(connection.events) { connection.dispatch(event) }
        }
    }

    /**
     * The lock keeps submit and applyLevel from changing pendingItem or the store while a batch is
     * built.
     */
    suspend fun nextBatch(): EncryptedBatch? = hasPendingItems.withLock {
        buildBatch()
    }

    /**
     * Counts only stored items; a sync item waiting in pendingItem is not counted.
     */
    suspend fun hasPending(): Boolean = countStored() > 0

    suspend fun currentLevel(): LogLevel {
        // Reloading first means a saved, parsable level overrides the in-memory one.
        restoreLevel()
        return applyStatus.value
    }

    suspend fun restoreLevel() {
        // A missing or unparsable saved value leaves applyStatus as it is; this runs without the
        // mutex.
        val saved = dispatchEvents.load() ?: return
        val level = LevelParser.parse(saved) ?: return
        applyStatus.value = level
    }

    private suspend fun countStored(): Int {
        val dao = handleItem.repository.dao
        // The DAO count runs on the IO dispatcher, like the other DAO calls in submit's path.
        return withContext(Dispatchers.IO) { dao.count() }
    }

    // Keeps one byte, then skips as many bytes as the next entry of gaps says, and reads the kept bytes as UTF-8.
    private fun unmask(data: ByteArray, gaps: List<Int>): String {
        val kept = ArrayList<Byte>()
        var index = 0
        var gap = 0
        while (index < data.size) {
            kept.add(data[index])
            index++
            if (gap < gaps.size) {
                index += gaps[gap]
                gap++
            }
        }
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
