/*
 * Runs a caller-supplied block inside one SQLite transaction while holding a coroutine Mutex, so
 * blocks that share the same Mutex never overlap. The block is committed only if it returns
 * normally. Coroutine cancellation is passed on to the caller. Any other throwable is logged and
 * swallowed, and its changes are rolled back.
 */
package ru.fp.sdk.corext

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * The Mutex is only effective if every block that writes to this database is given the same
 * instance.
 */
class DatabaseTransactionBlock(
    private val lock: Mutex,
    private val database: SQLiteDatabase,
    private val block: (SQLiteDatabase) -> Unit
) {
    suspend fun run() {
        // The lock is held until endTransaction has run, so the next waiting block starts only
        // after this transaction has been committed or rolled back.
        lock.withLock {
            try {
                database.beginTransaction()
                block(database)
                // Reached only when block returns without throwing; if it is skipped,
                // endTransaction rolls back everything the block wrote.
                database.setTransactionSuccessful()
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than logged, so the suspending caller still sees
                // it; the finally clause still ends the transaction uncommitted.
                throw e
            } catch (t: Throwable) {
                // Each text is built by taking one byte, then skipping the listed number of bytes.
                val tagBytes = byteArrayOf(
                    68, 84, -120, 61, 97, -71, -53, -40, 116, 1, 48, -11, 97, -87, 53, -94, 49,
                    98, -8, -57, -38, -122, 97, 72, 36, 12, 115, 121, 118, 89, 14, 101, -67, -60, 72,
                    -68, -67, 101, -68, 28, -54, 119, 108, -36, -14, 112, -104, 43, -21, 56, 101, 76,
                    -69, 114, 68, -118, -104
                )
                val tagSkips = listOf(3, 3, 3, 4, 4, 3, 4, 2, 2, 4, 2, 4, 2, 3)
                val tagPicked = ArrayList<Byte>()
                var tagIndex = 0
                var tagSkipIndex = 0
                // The skips are used in order; once they run out, every remaining byte would be
                // kept, and the loop stops when the index passes the end of the array.
                while (tagIndex < tagBytes.size) {
                    tagPicked.add(tagBytes[tagIndex])
                    tagIndex++
                    if (tagSkipIndex < tagSkips.size) {
                        tagIndex += tagSkips[tagSkipIndex]
                        tagSkipIndex++
                    }
                }
                val messageBytes = byteArrayOf(
                    70, 99, 9, -72, -74, 97, -45, -34, 105, -105, -22, 108, -97, 66, 101, 31, 10,
                    -15, 100, -119, 106, -60, 32, -120, -120, 55, 26, 116, 40, 123, 7, 81, 111, 60, 120,
                    -98, 32, 126, -104, 112, 74, -81, 117, -24, 57, -97, 36, 116, -104, 81, -119, -22,
                    32, -85, 69, -70, -120, 100, -49, -13, 97, -74, -124, 10, -104, 116, -53, -80, 10,
                    97, -5, 37, 20, 32, 65, 93, 105, -5, 104, 33, 110, -89, -61, 64, 74, 32, -92, -10,
                    29, 100, -97, -101, -76, 98, -94, 77, -66, 44
                )
                val messageSkips = listOf(4, 2, 2, 2, 3, 3, 4, 4, 3, 2, 2, 4, 4, 4, 2, 4, 3, 3, 2, 3, 4, 3, 3, 4)
                val messagePicked = ArrayList<Byte>()
                var messageSkipIndex = 0
                var messageIndex = 0
                // Same take-then-skip walk as for the tag, driven by its own skip list.
                while (messageIndex < messageBytes.size) {
                    messagePicked.add(messageBytes[messageIndex])
                    messageIndex++
                    if (messageSkipIndex < messageSkips.size) {
                        messageIndex += messageSkips[messageSkipIndex]
                        messageSkipIndex++
                    }
                }
                // The throwable is logged and not rethrown, so run returns normally and the caller
                // cannot tell a rolled-back block from a committed one.
                Log2.log(
                    String(tagPicked.toByteArray(), Charsets.UTF_8),
                    8,
                    String(messagePicked.toByteArray(), Charsets.UTF_8),
                    t
                )
            } finally {
                // Runs on every path, including cancellation, so the transaction is always closed
                // before the lock is released.
                database.endTransaction()
            }
        }
    }
}
