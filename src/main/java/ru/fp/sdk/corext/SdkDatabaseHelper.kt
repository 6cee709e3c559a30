/*
 * Opens an SQLite database whose file name comes from hashing the prefix and wrapping the encoded
 * digest between two decoded fragments. The schema for two tables is assembled in onCreate from
 * decoded fragments and column-name constants, split on ';' and executed one statement at a time,
 * logging each failure without stopping. Writes go to Dispatchers.IO and share one Mutex:
 * transaction and insertRow take it directly, and execute hands it to DatabaseTransactionBlock.
 * query and runQuery read without it. resetDatabase runs five statements and then rebuilds the
 * schema through onCreate, and every SQL text and name here is produced by decodeString.
 */
package ru.fp.sdk.corext

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import ru.fp.sdk.corext.Log2.logException

/**
 * The constructor can throw NoSuchAlgorithmException because databaseName calls
 * MessageDigest.getInstance while the super call is being built. Version 2 with a null cursor
 * factory is what makes SQLiteOpenHelper call onUpgrade for files still at version 1.
 */
class SdkDatabaseHelper @Throws(NoSuchAlgorithmException::class) constructor(
    context: Context,
    prefix: String
) : SQLiteOpenHelper(context, databaseName(prefix), null, 2) {

    /**
     * kotlinx Mutex is not reentrant, so code already running under it, such as a transaction
     * block, must not call another method of this class that locks the same mutex.
     */
    val scope = Mutex()

    init {
        // Reading writableDatabase here opens the file during construction, so onConfigure and
        // then onCreate or onUpgrade run now rather than on first use. An open failure is thrown
        // from the constructor.
        writableDatabase
    }

    override fun onConfigure(db: SQLiteDatabase?) {
        // SQLiteOpenHelper calls onConfigure before onCreate and onUpgrade, so write-ahead logging
        // is on for every later statement and lets reads proceed alongside a writer.
        db?.enableWriteAheadLogging()
    }

    /**
     * Создание схемы базы данных; ошибки отдельных команд логируются
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // Statements are separated only by ';' in the finished text, so a ';' inside any fragment
        // or constant appended here would split that statement in two.
        val builder = StringBuilder()
        // The decoded opening fragment and the short trailing fragment here are byte-for-byte the
        // same as those at the start of the second table, which differs only by using
        // StringConstants2.first instead of .second.
        builder.append(
            decodeString(
                byteArrayOf(
                    67, 41, 107, -109, 82, -9, 56, 80, 69, -116, 86, 65, 32, -110, 44, 84, 4, -98, 18, 69, -84, -21,
                    -99, 32, 117, -38, 84, -81, 7, 57, 103, 65, -19, 89, -97, 15, 66, -3, -33, 49, 76, 124, -47, 33, -68,
                    69, 33, -58, -76, 32, 50, 99
                ),
                listOf(3, 3, 2, 3, 3, 3, 2, 4, 4, 3, 4, 3, 2)
            ),
            StringConstants2.second,
            decodeString(byteArrayOf(32, -103, -68, 40, -25, 80, -114), listOf(2, 3))
        )
        // Each column constant is followed by its own decoded fragment, so the column order in the
        // table follows the order of these append calls.
        builder.append(
            PrimaryTableColumns.first,
            decodeString(
                byteArrayOf(
                    32, -75, 42, 22, 57, 73, -10, 50, -57, 78, 104, 20, 84, -66, 67, -125, -14, 69, -28, 106, -18,
                    -116, 71, -84, -3, -49, 80, 69, -107, 28, 82, -77, 114, 32, -17, -28, 80, -127, 107, -2, 82, 81, 56, 73,
                    -45, -68, 86, 77, 11, -79, 65, -42, 78, 71, 82, -66, 65, 99, -115, 89, -23, 71, -98, -15, 32, 61, -115,
                    94, 8, 75, 49, -51, 32, 69, -100, 110, -120, 89, 73, 57, 44, -56, 92, -9
                ),
                listOf(4, 3, 2, 4, 4, 4, 2, 2, 2, 3, 2, 3, 2, 3, 4, 4, 4, 3, 3, 2, 3)
            )
        )
        builder.append(
            PrimaryTableColumns.second,
            decodeString(
                byteArrayOf(
                    32, -68, -110, 66, 28, 5, 76, 101, -85, 61, 69, 79, 83, -49, -69, 66, -107, 94, 44, -71, -22, 114,
                    62
                ),
                listOf(2, 2, 4, 3, 2, 4)
            )
        )
        builder.append(
            PrimaryTableColumns.third,
            decodeString(
                byteArrayOf(32, 44, -94, 89, 2, 66, -77, 19, 76, 118, -97, 79, -56, 9, 66, 31, 58, -102, 44, -16, 79, -67),
                listOf(4, 2, 2, 2, 3, 3)
            )
        )
        builder.append(
            PrimaryTableColumns.fourth,
            decodeString(
                byteArrayOf(
                    32, 99, 27, -80, -10, 66, -93, 79, 76, 109, -9, 34, -65, 79, 31, 42, 66, -47, 120, -48, 44, 44,
                    -86, 98, -29, 77
                ),
                listOf(4, 2, 4, 2, 4, 4)
            )
        )
        builder.append(
            PrimaryTableColumns.fifth,
            decodeString(
                byteArrayOf(32, -43, 18, -5, 66, -49, -65, -93, 76, -104, 16, 79, 67, -110, 66, -69, 88, -35),
                listOf(3, 3, 2, 2, 3)
            )
        )
        // This closing fragment has the same bytes as the one ending the second table.
        builder.append(
            decodeString(byteArrayOf(41, -46, 59, 125, 104, 59, -44, 20, 93, 46), listOf(4, 4))
        )
        builder.append(
            decodeString(
                byteArrayOf(
                    67, 41, 107, -109, 82, -9, 56, 80, 69, -116, 86, 65, 32, -110, 44, 84, 4, -98, 18, 69, -84, -21,
                    -99, 32, 117, -38, 84, -81, 7, 57, 103, 65, -19, 89, -97, 15, 66, -3, -33, 49, 76, 124, -47, 33, -68,
                    69, 33, -58, -76, 32, 50, 99
                ),
                listOf(3, 3, 2, 3, 3, 3, 2, 4, 4, 3, 4, 3, 2)
            ),
            StringConstants2.first,
            decodeString(byteArrayOf(32, -103, -68, 40, -25, 80, -114), listOf(2, 3))
        )
        builder.append(
            SecondaryTableColumns.first,
            decodeString(
                byteArrayOf(
                    32, 77, 20, 84, 34, 53, 69, 54, 62, 88, -75, -53, -63, -84, 84, -46, -81, 32, 35, -29, 94, 3, 80,
                    20, -120, 30, -48, 82, -48, 78, 73, -93, 47, 23, -68, 77, 108, 48, 70, 65, 100, -114, 82, 64, 38, 37,
                    -98, 89, 74, -27, 90, 14, 32, 13, -49, 75, 87, -94, 1, 69, -83, 87, 89, 36, 63, 14, 26, 44, -120, -46,
                    49
                ),
                listOf(2, 2, 2, 4, 2, 4, 4, 2, 4, 3, 2, 4, 4, 2, 3, 2, 4, 3)
            )
        )
        builder.append(
            SecondaryTableColumns.second,
            decodeString(
                byteArrayOf(
                    32, -96, 10, 66, -24, -117, 76, 22, 123, 79, -16, 80, -102, 81, 66, 109, 16, -115, 44, -64, -88,
                    99, 56
                ),
                listOf(2, 2, 2, 4, 3, 4)
            )
        )
        builder.append(
            SecondaryTableColumns.third,
            decodeString(
                byteArrayOf(
                    32, -127, 5, -73, 30, 66, 120, 75, -125, 76, 103, 91, 104, 3, 79, 79, -37, 26, 66, 2, -21, -112,
                    93
                ),
                listOf(4, 3, 4, 3, 4)
            )
        )
        builder.append(
            decodeString(byteArrayOf(41, -46, 59, 125, 104, 59, -44, 20, 93, 46), listOf(4, 4))
        )

        // appendReport adds text after both tables and before the split, so whatever it appends is
        // also executed statement by statement below.
        builder.appendReport()

        // Каждая команда выполняется отдельно, ошибка одной не прерывает остальные
        for (statement in builder.toString().split(';').filter { it.isNotBlank() }) {
            // failure holds the exception from that statement, or null on success. A
            // CancellationException is rethrown and skips all remaining statements. With a null db
            // nothing runs and nothing is logged. Blank pieces, such as the empty tail after a
            // final ';', were filtered out before this point.
            val failure: Throwable? = if (db != null) {
                try {
                    db.execSQL(statement)
                    null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
            } else {
                null
            }
            // The tag and message are decoded on every pass but used only when the statement
            // failed.
            val tag = decodeString(
                byteArrayOf(
                    68, -7, 125, 97, -43, -88, 116, -28, -69, 22, -114, 97, 51, 44, -60, 98, 18, 27, -20, 14, 97,
                    47, 112, 115, -76, -41, -85, -123, 101, 30, -25, 72, 46, 123, -73, -73, 101, -47, 1, 126, -91, 108,
                    -103, -30, 74, -94, 112, 10, -31, 101, -116, -98, 114, -18, -75
                ),
                listOf(2, 2, 4, 3, 4, 2, 4, 2, 4, 4, 4, 2, 2, 2)
            )
            val message = decodeString(
                byteArrayOf(
                    102, -58, -63, 97, 107, -59, -68, -110, 105, -100, -66, -120, -91, 108, 105, 26, -69, 101,
                    -125, 113, -111, 100, -100, -36, -83, 32, -33, -7, 116, -81, 57, 58, 111, 119, -6, -61, 48, 32,
                    -109, 3, 99, 1, 47, -1, -33, 114, 28, 38, -24, 101, -12, 89, 21, 85, 97, 2, -79, 95, 116, 8, -110,
                    101, -74, 47, 32, 54, -21, -101, 44, 116, -112, 11, 97, 76, -52, 98, -64, -92, 108, -14, -40, 101,
                    97, 80, 51
                ),
                listOf(2, 4, 4, 3, 3, 3, 2, 3, 4, 2, 4, 3, 4, 3, 2, 2, 4, 2, 2, 2, 2, 3)
            )
            if (failure != null) {
                // Logging replaces throwing, so a failed statement leaves the later ones to run
                // and the schema can end up partly created.
                logException(tag, message, failure, false)
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Only the exact step from version 1 to 2 is handled. Any other pair leaves the file
        // unchanged, though SQLiteOpenHelper still records the new version afterwards.
        if (db != null && newVersion == 2 && oldVersion == 1) {
            // Each upgrade statement is a decoded prefix followed by a shared constant.
            // resetDatabase pairs the same two constants, createFirst and createSecond, with
            // different prefixes.
            db.execSQL(
                decodeString(
                    byteArrayOf(
                        68, 71, -45, -1, 82, 32, -79, 79, 0, -24, 120, -111, 80, 102, 57, 32, -113, 58, 53, -116,
                        84, -46, 69, 65, -120, -17, -128, 88, 66, -15, -20, -25, 76, -90, 11, 37, 98, 69, 48, 119, 116,
                        32, 32, 112, 0, 73, 107, 97, 70, -86, 106, -8, 27, 32, 29, 57, 69, 59, 127, -108, 88, 115, 127,
                        73, -74, -14, -25, 83, 94, -56, -43, -47, 84, -66, 118, -22, -26, 83, -27, 18, 71, -5, 32, -3,
                        -42, -61, -56
                    ),
                    listOf(3, 2, 4, 2, 4, 2, 4, 3, 4, 3, 3, 2, 4, 2, 3, 2, 3, 4, 4, 4, 4)
                ) + SqlConstants.createFirst
            )
            // Any exception from either execSQL call leaves onUpgrade and fails the database open.
            // SQLiteOpenHelper runs this callback inside its own transaction.
            db.execSQL(
                decodeString(
                    byteArrayOf(
                        68, -110, -44, -109, 82, -111, -102, 79, -2, -29, -42, -79, 80, -62, 21, -13, 23, 32, 35,
                        -90, 84, 84, -50, 7, 51, 65, 64, -40, 92, -127, 66, -2, 71, 18, 76, 38, 75, -51, 69, -101, -41,
                        32, 29, 67, 73, 39, -32, 109, 70, -76, 56, 15, 32, 93, -42, 69, 7, -16, -71, 25, 88, -11, 123,
                        107, 73, -67, -17, 50, 83, -28, -58, 124, 84, -85, 75, 24, 83, 96, 42, -96, 69, 32
                    ),
                    listOf(3, 2, 4, 4, 3, 3, 4, 3, 3, 2, 2, 3, 3, 2, 4, 3, 3, 3, 3, 4)
                ) + SqlConstants.createSecond
            )
        }
    }

    /**
     * Понижение версии базы данных игнорируется
     */
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = Unit

    /**
     * The handle is obtained on the caller's thread; the work runs on IO under the lock.
     * setTransactionSuccessful is reached only if block returns normally, so any exception
     * rolls everything back and propagates.
     */
    suspend fun transaction(block: suspend (SQLiteDatabase) -> Unit) {
        val db = writableDatabase
        withContext(Dispatchers.IO) {
            // The lock is held from beginTransaction to endTransaction, so transaction and
            // insertRow cannot interleave their writes.
            scope.withLock {
                db.beginTransaction()
                try {
                    // runBlocking runs the suspend block to completion on this same IO thread.
                    // Android SQLite transactions are bound to the thread that began them, so
                    // begin, work and end must stay on one thread.
                    runBlocking { block(db) }
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached.
                    // Otherwise it rolls back, and the original exception keeps propagating.
                    db.endTransaction()
                }
            }
        }
    }

    suspend fun insertRow(table: String, values: ContentValues) {
        val db = writableDatabase
        withContext(Dispatchers.IO) {
            scope.withLock {
                // runCatching drops both the row id returned by insert and any exception, so
                // insertRow returns normally whether or not the row was stored.
                runCatching { db.insert(table, null, values) }
            }
        }
    }

    /** Runs the query on the readable database; the mapper's result, or null when it fails. */
    fun query(sql: String, args: Array<String?>, mapper: Cursor.() -> Any?): Any? =
        @Suppress("UNCHECKED_CAST") readableDatabase.cursorQuery(sql, args as Array<String>, mapper)

    /** Runs the block in one transaction under the lock, on IO. */
    suspend fun execute(block: (SQLiteDatabase) -> Any?) {
        // The block is not suspend. It is wrapped with the shared mutex and this handle in
        // DatabaseTransactionBlock and run on an IO thread. execute returns Unit, so nothing the
        // block returns reaches the caller.
        val db = writableDatabase
        withContext(Dispatchers.IO) { DatabaseTransactionBlock(scope, db) { block(it) }.run() }
    }

    /**
     * Выполняет набор SQL-команд для таблиц базы данных и затем заново создаёт схему
     */
    fun resetDatabase() {
        // Runs on the calling thread without taking scope. The first two statements reuse the
        // SqlConstants pair from onUpgrade after different prefixes, and the next three end with
        // StringConstants2.second, .first and .third, the names used by onCreate and otherwise
        // unexplained.
        val db = writableDatabase
        db.execSQL(
            decodeString(
                byteArrayOf(
                    68, -50, -40, -90, 82, -111, -22, 40, 79, -43, -92, 14, 82, 80, 83, -83, 32, 10, 27, -33, 65, 84,
                    6, 21, -123, 65, -128, -15, 66, 59, -84, 119, 76, -87, -43, 70, -91, 69, 116, 122, -1, -80, 32, 73, -51,
                    73, -36, 84, 11, 70, 71, -1, 32, 108, 60, -43, -109, 69, 104, -117, 88, -88, -33, 16, 113, 73, 5, -19,
                    18, -48, 83, -70, 30, -70, 123, 84, 123, 23, -56, 83, 74, -67, -85, 32, -127, -22
                ),
                listOf(3, 3, 4, 2, 4, 3, 2, 3, 4, 4, 2, 3, 2, 4, 2, 4, 4, 4, 3, 3, 2)
            ) + SqlConstants.createFirst
        )
        db.execSQL(
            decodeString(
                byteArrayOf(
                    68, -42, 17, 43, 82, 57, 120, -89, -64, 79, -88, -92, 80, 17, -53, -87, 32, -37, 12, 55, -93, 84,
                    94, 31, -52, -118, 65, -125, -108, -109, 66, -39, 2, -9, 76, 75, 40, -90, 69, -23, 71, 32, -27, -50, 73,
                    46, 0, 70, -112, -69, 98, -40, 32, 87, -68, 69, 93, -102, -56, 88, -112, -118, 77, 73, -116, 79, 8, 83,
                    90, -66, -5, 72, 84, 72, -54, 83, 104, 54, -100, 114, 32, -91, -103
                ),
                listOf(3, 4, 2, 3, 4, 4, 3, 3, 3, 2, 2, 2, 4, 2, 3, 3, 3, 4, 2, 4, 2)
            ) + SqlConstants.createSecond
        )
        db.execSQL(
            decodeString(
                byteArrayOf(
                    68, 96, 61, 119, 36, 82, -89, -81, 69, -49, 79, -99, 116, 31, 80, 100, 60, 81, 32, 102, -63, 84,
                    28, 38, 65, -119, -116, 66, -40, 23, 76, 110, 98, -87, -58, 69, 54, 28, 32, -12, 81, 73, 50, -62, 96,
                    70, -1, 69, -97, 32, -112, 84, 57, 67, 69, 100, -16, 80, 87, 88, 25, 79, 115, 73, 74, -75, 83, -54,
                    -113, 20, -40, 84, -59, 32, 92, 83, 85, -99, 32, 76, 22, -112, 41
                ),
                listOf(4, 4, 3, 3, 2, 2, 2, 2, 4, 2, 2, 3, 3, 4, 4, 3, 2, 4, 3, 2, 4)
            ) + StringConstants2.second
        )
        db.execSQL(
            decodeString(
                byteArrayOf(
                    68, -118, -89, 5, 82, 14, -61, -64, 17, 79, -54, -36, 127, 80, -116, -34, 32, -90, -82, 33, 84,
                    62, -77, -81, -117, 65, -118, 102, -105, 91, 66, -9, 52, 115, -51, 76, 73, -66, 69, 55, 73, -49, 32,
                    -71, 118, 97, -77, 73, -54, -70, -100, 70, 40, 84, 32, -120, -23, -124, 69, 94, 98, 42, -51, 88, -30,
                    -69, 121, -17, 73, 45, -74, 83, 103, 113, 84, -27, -3, 83, -7, 19, 70, 32, 62, 127
                ),
                listOf(3, 4, 3, 2, 3, 4, 4, 4, 2, 3, 4, 3, 2, 3, 4, 4, 2, 2, 2, 3, 2)
            ) + StringConstants2.first
        )
        db.execSQL(
            decodeString(
                byteArrayOf(
                    68, -31, -23, 82, -9, 126, 79, -76, -103, -122, 80, 19, -114, -115, 32, 111, 66, -128, 84, -109,
                    -105, 101, 65, 111, 123, -108, -86, 66, -100, 42, 76, 126, -57, 10, 81, 69, 71, 107, 32, 66, 116, 73,
                    27, -58, 47, 70, 116, 84, 32, -28, -18, -45, 109, 69, 21, 5, -52, -111, 88, 67, 32, 73, 96, 96, -58, 3,
                    83, -30, 109, 84, -41, 24, -104, 83, 2, 75, 44, 32
                ),
                listOf(2, 2, 3, 3, 3, 3, 4, 2, 4, 2, 2, 3, 2, 4, 4, 2, 4, 2, 3, 3)
            ) + StringConstants2.third
        )
        // onCreate then rebuilds the schema on the same connection. Its per-statement failures are
        // only logged, whereas a failing execSQL above throws out of resetDatabase before this
        // point.
        onCreate(writableDatabase)
    }

    companion object {

        /**
         * JvmStatic exposes this to Java as a static method. The query runs with no bind arguments
         * and without the mutex, and use closes the cursor after callback2 returns or throws, so
         * the callback must not keep the cursor.
         */
        @JvmStatic
        suspend fun <T : Any> runQuery(db: SdkDatabaseHelper, sql: String, callback2: suspend (Cursor) -> T): T =
            withContext(Dispatchers.IO) {
                db.readableDatabase.rawQuery(sql, null).use { cursor -> callback2(cursor) }
            }

        private fun databaseName(prefix: String): String {
            // The algorithm name is decoded at runtime. If the platform lacks it, getInstance
            // throws NoSuchAlgorithmException out of the constructor.
            val digest = MessageDigest.getInstance(
                decodeString(
                    byteArrayOf(
                        83, 104, -116, -12, 72, -115, -123, -41, 65, 104, -77, -121, -106, 45, -20, -26, 10, 68, 50, 116,
                        -87, 53, 96, -122, 54, 82, -35, 55
                    ),
                    listOf(3, 3, 4, 4, 2, 2, 3)
                )
            ).digest(prefix.toByteArray(Charsets.UTF_8))
            // The prefix is hashed as UTF-8, so the same prefix always reopens the same file and
            // different prefixes give separate databases.
            val hash = HexUtils.encode(digest)
            // The file name is a decoded leading fragment, then the encoded digest, then a decoded
            // trailing fragment.
            return StringBuilder()
                .append(
                    decodeString(
                        byteArrayOf(
                            102, 84, 108, -28, -101, 112, 31, 125, 115, 35, 73, 80, 56, 100, 94, 102, 127, 57, 107, 66, -90,
                            45, 84, 112, -100, 127
                        ),
                        listOf(4, 2, 4, 4, 2, 4)
                    )
                )
                .append(hash)
                .append(
                    decodeString(
                        byteArrayOf(46, 83, -76, -66, 122, 100, 4, -21, 97, -84, 98, 69, -81),
                        listOf(4, 4, 2)
                    )
                )
                .toString()
        }

        // Берёт байт по текущему индексу, затем пропускает столько байтов, сколько указано в очередном шаге
        private fun decodeString(bytes: ByteArray, steps: List<Int>): String {
            // Example with bytes 10,11,12,13,14,15,16 and steps 1,2: take 10 at index 0 and jump
            // to 2; take 12 and jump to 5; take 15. With the steps used up, index only advances by
            // one, so 16 is taken too, giving 10,12,15,16.
            val out = ArrayList<Byte>()
            var index = 0
            var step = 0
            // Once steps run out, every remaining byte is kept. An empty array gives an empty
            // string.
            while (index < bytes.size) {
                out.add(bytes[index])
                index += 1
                if (step < steps.size) {
                    index += steps[step]
                    step++
                }
            }
            // Malformed UTF-8 sequences are replaced by the replacement character rather than
            // raising an error.
            return String(out.toByteArray(), Charsets.UTF_8)
        }
    }
}
