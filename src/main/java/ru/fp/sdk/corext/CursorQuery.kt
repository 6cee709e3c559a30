/*
 * Runs a raw SQL query and maps the cursor through a caller lambda, turning any failure into a
 * logged error and a null result. The outcome is first held in a Result, which keeps the query
 * step apart from the logging step. The log tag and the log message are assembled from byte arrays
 * on every call, whether the query succeeds or fails.
 */
package ru.fp.sdk.corext

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.util.ArrayList
import java.util.concurrent.CancellationException
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

/**
 * selectionArgs fill the ? placeholders in query and may be null. A null return is ambiguous: it
 * means either that the query failed or that mapper returned null.
 */
internal fun SQLiteDatabase.cursorQuery(query: String, selectionArgs: Array<out String>?, mapper: Cursor.() -> Any?): Any? {
	val any = try {
		// use closes the cursor once mapper returns or throws, so mapper must copy out the data it
		// needs and must not keep the cursor.
		Result.success(rawQuery(query, selectionArgs).use { mapper(it) })
	} catch (e: CancellationException) {
		// CancellationException passes through so that coroutine cancellation is not swallowed and
		// logged as a query error.
		throw e
	} catch (e: Throwable) {
		Result.failure(e)
	}
	val logTag = byteArrayOf(68, 32, -87, -100, 97, -123, -46, 116, 106, -45, -108, 97, 2, -120, 97, 98, -89, 9, -20, 79, 97, -58, -90, 63, -42, 115, -6, -89, 30, 101, -102, -26, 72, 112, -65, 11, -66, 101, 44, -87, -112, -28, 108, 63, 22, 64, 112, -121, -64, 101, 16, 126, -118, 114, -121, 114, 9, 117).let /* byteArray */ { byteArray: ByteArray ->
		listOf<Int>(
				3, 2,
				3, 3, 4,
				4, 3, 2,
				4, 4, 3, 2, 3, 4
		).let { eraseArray: List<Int> ->
			val collected = ArrayList<Byte>()
			var j2 = 0
			var i4 = 0
			// The same index walk as elsewhere: it keeps the byte at j2, moves j2 by the helper's
			// result plus the next skip while skips remain, and stops at 58.
			while (j2 < 58) {
				j2 = ModelHelpers.appendByteAndSum(byteArray[j2], collected, j2, 1)
				if (i4 < eraseArray.size) {
					j2 += eraseArray[i4]
					i4++
				}
			}
			collected
		}.toByteArray()
	}.toString(charset =  Charsets.UTF_8)
	val logMessage = byteArrayOf(70, 39, -100, 120, 71, 97, -95, -93, 105, 110, -92, 24, 108, -5, -64, 101, -22, 109, 56, 100, 99, 66, 32, 82, -116, 8, 91, 116, 109, 35, 82, -120, 111, -23, -24, 68, 32, 104, 65, -53, 60, 112, 54, -120, -60, -57, 117, -78, -95, -4, 124, 116, 85, -5, 61, 32, -87, 9, -93, 100, 32, 46, -71, -102, 97, 120, -78, 116, -106, 13, 97, -7, -61, 32, -101, 23, 74, -118, 105, -105, 91, -34, 110, 59, 94, 124, -53, 32, -21, -124, 100, 50, -40, 67, 98, -20, 113).let /* byteArray */ { byteArray: ByteArray ->
		listOf<Int>(
				4, 2, 3, 2, 3,  2, 4, 4, 3, 4,
				4, 4, 3, 3, 4,  2, 2, 2,
				4,
				3, 4, 2, 3, 2
		).let { eraseArray: List<Int> ->
			val collected = ArrayList<Byte>()
			var j2 = 0
			var i4 = 0
			while (j2 < 97) {
				j2 = ModelHelpers.appendByteAndSum(byteArray[j2], collected, j2, 1)
				if (i4 < eraseArray.size) {
					j2 += eraseArray[i4]
					i4++
				}
			}
			collected
		}.toByteArray()
	}.toString(charset =  Charsets.UTF_8)
	// a failed query is logged and yields null
	any.exceptionOrNull()?.let { throwable ->
		Log2.logException(logTag, logMessage, throwable, false)
	}
	return any.getOrNull()
}
