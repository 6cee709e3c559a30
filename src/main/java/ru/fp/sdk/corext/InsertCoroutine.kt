/*
 * Inserts one row into an SQLite table under a coroutine mutex and returns the row id wrapped in a
 * Result. Any failure other than cancellation is caught, logged with a tag and message that
 * decodeSkipping builds from byte tables, and returned as a failure.
 */
package ru.fp.sdk.corext

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Callers that share the same mutex run their inserts one at a time; withLock releases the lock
 * even when the body throws.
 */
internal suspend fun insertCoroutine(
    mutex: Mutex,
    database: SQLiteDatabase,
    table: String,
    values: ContentValues,
): Result<Long> =
    mutex.withLock {
        val result: Result<Long> =
            try {
                // CONFLICT_REPLACE deletes a row that breaks a unique constraint before inserting,
                // so duplicates replace rather than fail; the returned id is -1 when the database
                // reports an error without throwing.
                Result.success(
                    database.insertWithOnConflict(
                        table,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE,
                    ),
                )
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of turning into a
                // failure Result.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        val logTag =
            decodeSkipping(
                byteArrayOf(
                    68, -1, 114, 81, -53, 97, 77, 107, 100, 116,
                    6, 9, -105, 97, -111, 3, -102, 87, 98, 117,
                    -80, 81, 97, -120, -22, -57, 28, 115, 118, -49,
                    101, 30, 74, 91, 22, 72, 23, -74, 56, -103,
                    101, 29, 92, 17, 108, 107, 114, 112, -16, -122,
                    101, 34, 53, -57, -13, 114, -16, 102, -2,
                ),
                listOf(4, 3, 3, 4, 3, 4, 2, 4, 4, 3, 2, 2, 4, 3),
            )
        val logMessage =
            decodeSkipping(
                byteArrayOf(
                    70, 5, 37, 97, 38, -2, -115, -126, 105, 83,
                    -69, 108, 91, -99, 101, -14, -114, 100, 91, 98,
                    -81, 32, -1, -84, -23, 116, -37, 44, 116, 111,
                    -89, 88, -73, 32, -93, 81, 97, 102, 112, 80,
                    122, 102, 64, 117, 100, 101, 64, 116, -95, -48,
                    32, -7, -31, 14, 1, 100, -105, 97, -2, 97,
                    -62, -55, 41, 116, 44, -105, 29, 97, -108, -62,
                    -97, -64, 32, -37, -6, -50, -126, 105, 97, 39,
                    110, 60, 55, -4, -25, 32, 124, 16, -44, 100,
                    46, -50, 89, 98,
                ),
                listOf(2, 4, 2, 2, 2, 3, 3, 3, 3, 4, 4, 3, 2, 4, 3, 3, 3, 4, 4, 2, 4, 3, 3),
            )
        // Only failures are logged, and the Result is returned unchanged either way.
        val error = result.exceptionOrNull()
        if (error != null) {
            Log2.error(logTag, logMessage, error, false)
        }
        result
    }

/**
 * Собирает строку из байтов, пропуская после каждого взятого байта столько байтов,
 * сколько указано в очередном элементе [skips].
 */
private fun decodeSkipping(bytes: ByteArray, skips: List<Int>): String {
    // Example: bytes a b c d e f with skips 1, 2 keep a (skip b), then c (skip d and e), then f,
    // because every byte after the skips run out is kept.
    val kept = ArrayList<Byte>()
    var index = 0
    var skipIndex = 0
    while (index < bytes.size) {
        kept.add(bytes[index])
        index++
        if (skipIndex < skips.size) {
            index += skips[skipIndex]
            skipIndex++
        }
    }
    return String(kept.toByteArray(), Charsets.UTF_8)
}
