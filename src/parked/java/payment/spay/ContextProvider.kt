/*
 * Provider that builds a new context-backed object on each get call, with the type chosen by the
 * index given at construction. Indices 1 and 6 both build AppLabelProvider, and index 4 or any
 * index outside 0 to 7 builds SecureStore.
 */
package payment.spay

import android.content.Context
import di.ContextModule
import inject.Provider

internal class ContextProvider(
    private val index: Int,
    private val contextHolder: ContextModule,
) : Provider {

    override fun get(): Any {
        return when (index) {
            0 -> DeviceInfoSource(contextHolder.context as Context)
            1 -> AppLabelProvider(contextHolder.context as Context)
            2 -> AppTokenHolder(contextHolder.context as Context)
            3 -> PreferencesStore(contextHolder.context as Context)
            4 -> SecureStore(contextHolder.context as Context)
            5 -> ResourcesReader(contextHolder.context as Context)
            6 -> AppLabelProvider(contextHolder.context as Context)
            7 -> DataStoreKeyChecker(contextHolder.context as Context)
            else -> SecureStore(contextHolder.context as Context)
        }
    }
}
