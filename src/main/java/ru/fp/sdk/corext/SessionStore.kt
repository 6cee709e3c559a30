/*
 * Stores log items as rows of one table. Each row carries the item's id, session and level in
 * their own columns, plus the whole item as JSON. Reads decode only the JSON column through
 * RequestCodec and sort by PrimaryTableColumns.first.
 */
package ru.fp.sdk.corext

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The log items waiting to be sent, kept in the local store in the order they came (the row number). */
class SessionStore(val repository: ItemRepository) {
    suspend fun add(item: ApiRequest) {
        repository.db.insertRow(StringConstants2.second, ItemRepository.values(item))
    }

    suspend fun itemAt(index: Int): ApiRequest? =
        withContext(Dispatchers.IO) { repository.dao.itemAt(repository.db.readableDatabase, index) }
}

class ItemRepository(val db: SdkDatabaseHelper) {
    val dao = Dao()

    inner class Dao {
        // All inserts run in one transaction: if any insert throws, endTransaction runs without
        // the success mark and none of the rows are kept.
        fun insertAll(items: List<ApiRequest>) {
            val database = db.writableDatabase
            database.beginTransaction()
            try {
                items.forEach { database.insertWithOnConflict(StringConstants2.second, null, values(it), SQLiteDatabase.CONFLICT_REPLACE) }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        fun count(): Int = DatabaseUtils.queryNumEntries(db.readableDatabase, StringConstants2.second).toInt()

        // Reads and decodes every row, filters them in memory, then deletes the matches by id, one
        // statement per id.
        fun deleteWhere(predicate: (ApiRequest) -> Boolean) {
            val ids = all().filter(predicate).map { it.id }
            ids.forEach { db.writableDatabase.delete(StringConstants2.second, PrimaryTableColumns.second + " = ?", arrayOf(it)) }
        }

        fun deleteIds(ids: List<String>) = deleteWhere { it.id in ids }

        fun all(): List<ApiRequest> = read(db.readableDatabase, null)

        // The limit "index,1" is SQLite's offset,count form: it returns the row at zero-based
        // index in sorted order, or null when index is past the end.
        fun itemAt(database: SQLiteDatabase, index: Int): ApiRequest? = read(database, "$index,1").firstOrNull()

        private fun read(database: SQLiteDatabase, limit: String?): List<ApiRequest> =
            database.query(StringConstants2.second, arrayOf(PrimaryTableColumns.fifth), null, null, null, null,
                PrimaryTableColumns.first, limit).use { cursor ->
                buildList { while (cursor.moveToNext()) add(RequestCodec.fromJson(JSONObject(cursor.getString(0)))) }
            }
    }

    companion object {
        /**
         * No row-number column is set here. The JSON copy repeats the id, session and level that
         * also go into their own columns.
         */
        fun values(item: ApiRequest) = ContentValues().apply {
            put(PrimaryTableColumns.second, item.id)
            put(PrimaryTableColumns.third, item.sessionId)
            put(PrimaryTableColumns.fourth, item.level)
            put(PrimaryTableColumns.fifth, RequestCodec.toJson(item).toString())
        }
    }
}
