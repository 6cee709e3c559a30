/*
 * Writes four fields of the host's SPaySdkInitConfig into the SDK's preferences DataStore in one
 * edit: the stage name, debug logs and the two BNPL permissions, each under a key from the
 * companion object.
 */
package payment.spay

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import spay.sdk.api.SPaySdkInitConfig

/** Keeps the host's start config in the SDK's preferences. */
class SPaySdkConfigRepository(private val context: Context) {
    /**
     * Kept in memory only; save neither reads nor sets it.
     */
    var sPaySdkConfig: SPaySdkConfig? = null

    suspend fun save(config: SPaySdkInitConfig) {
        PreferencesStore(context).context.dataStore.edit {
            // The stage is stored by its enum name, so reading it back relies on the same constant
            // names.
            it[STAGE] = config.stage.name
            it[DEBUG_LOGS] = config.isDebugLogs
            it[BNPL_PERMITTED] = config.isSberBNPLCheckoutPermitted
            it[SPLIT_BNPL_PERMITTED] = config.isSplitBNPLPermitted
        }
    }

    companion object {
        val STAGE = stringPreferencesKey("stage")
        val DEBUG_LOGS = booleanPreferencesKey("debug_logs")
        val BNPL_PERMITTED = booleanPreferencesKey("bnpl_permitted")
        val SPLIT_BNPL_PERMITTED = booleanPreferencesKey("split_bnpl_permitted")
    }
}
