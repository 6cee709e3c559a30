/*
 * Gives each context one Preferences DataStore over a single fixed file, cached by file so
 * repeated reads reuse one instance.
 */
package payment.spay

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/**
 * Read and written only under its own lock; entries are never removed.
 */
private val stores = HashMap<File, DataStore<Preferences>>()

/** The SDK's Preferences DataStore: one per file, as DataStore asks. */
internal val Context.dataStore: DataStore<Preferences>
    get() = File(applicationContext.filesDir, "datastore/spay_sdk.preferences_pb").let { file ->
        synchronized(stores) { stores.getOrPut(file) { PreferenceDataStoreFactory.create { file } } }
    }

internal class PreferencesStore(val context: Context)
