package ru.fp.sdk.corext

import app.bridge.DatabaseLambda

/** Keeps the remote log channel's level in the store's entries, so it outlives the process. */
class FlowStepper(private val db: SdkDatabaseHelper) {
    suspend fun save(level: String) {
        db.execute(DatabaseLambda(arrayListOf(StoredEntry(KEY, level, System.currentTimeMillis())), 5))
    }

    suspend fun load(): String? =
        (ListProcessor(arrayListOf(KEY), db, 0).run() as List<*>).filterIsInstance<StoredEntry>().firstOrNull()?.primaryValue

    private companion object {
        const val KEY = "log_level"
    }
}
