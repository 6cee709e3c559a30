package ru.fp.sdk.corext

import android.database.Cursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> SdkDatabaseHelper.runQuery(
    selection: String,
    selectionArgs: Array<String>,
    block: (Cursor) -> T,
): T? {
    // The database is opened on the caller's context; the query itself runs on the IO dispatcher.
    val database = readableDatabase
    // CursorQuery is the block run on Dispatchers.IO; the caller resumes with its result, or with
    // null when the query or the block failed (cursorQuery logs the failure).
    @Suppress("UNCHECKED_CAST")
    return withContext(Dispatchers.IO) { database.cursorQuery(selection, selectionArgs) { block(this) } as T? }
}
