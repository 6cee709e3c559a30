/*
 * Reports whether a value exists for a preferences key by reading the first element of a KeyFlow
 * over the DataStore data.
 */
package payment.spay

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

/** Проверка существования ключа в ранее сохранных данных **/
class DataStoreKeyChecker(private val context: Context) : DataStoreKeyCheck {
  /**
   * The store is created lazily, on the first hasKey call.
   */
  private val preferencesStore: Lazy<PreferencesStore> = lazy { PreferencesStore(context) }

  suspend fun hasKey(key: Preferences.Key<*>): Boolean {
    val store = preferencesStore.value
    val flow = KeyFlow(store.context.dataStore.data, key, 1)
    val watcher = KeyFlowMapper(3, null, 0)
    val collector = flow.catch { watcher.handle(this, it) }
    // An empty flow or a null first element both give false.
    return collector.firstOrNull() != null
  }
}
