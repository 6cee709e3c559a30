/*
 * Refreshes settings data at most once per timeout window. launchSync hands a RefreshTask to the
 * launcher, and refreshIfExpired fetches from pendingCount under the refreshJob mutex and posts
 * the result to the payment flow manager.
 */
package ru.fp.sdk.corext

import app.support.Config2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class CacheRefresher(
    val launcher: ScopedLauncher,
    val store: PendingItemsStore,
    val config: Config2,
    val settings: ConnectionState
) : Startable {
    val pendingCount = MutableStateFlow<Int?>(null)
    val cacheState = lazy(LazyInitializers.refreshState)
    val refreshJob = Mutex()

    override fun launchSync() {
        launcher.launch(
            RefreshTask(this, null)
        )
    }

    suspend fun refreshIfExpired() {
        val state = cacheState.value
        // Only the caller that flips the flag from false to true goes on; the others return at
        // once.
        if (state.flagFlow.compareAndSet(false, true)) {
            try {
                // With timeoutMillis 60000 and a stored time of 1000, a call at 62000 refreshes
                // because 61000 > 60000.
                if (System.currentTimeMillis() - state.countFlow.value > state.timeoutMillis) {
                    refreshJob.lock()
                    try {
                        val count = pendingCount.value
                        if (count != null) {
                            val data = withContext(Dispatchers.IO) {
                                RetryDelay(count).invoke()
                            }

                            settings.paymentFlowManager.postStateUpdate(
                                fetchEnabled = true,
                                block = SettingsRequestBlock(
                                    settings,
                                    RequestData(null, data),
                                    null
                                ),
                            )
                        }
                    } finally {
                        refreshJob.unlock()
                    }
                }
            } finally {
                // This runs even when the refresh is skipped or fails, so the stored time moves to
                // now after every call that got past the flag.
                state.flagFlow.value = false
                state.countFlow.value = System.currentTimeMillis()
            }
        }
    }
}
