package ru.fp.sdk.corext

import app.support.Config2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The session's remote log channel: sends the batches that the syncer builds from the stored items
 * to the server's log endpoint, and drops from the store what the server took.
 */
class SessionCore(
    val scope: ScopedLauncher,
    val requestSender: ItemSyncer,
    val config: Config2,
    val pendingItemsStorage: PendingItemsStore,
    val settings: SessionState,
    val proxyAwareSslConfigurer: ProxyAwareSslConfigurer,
    val publicKeyRepository: PublicKeyRepository,
    val errorConsumer: (String, String, Throwable?) -> Unit,
    val outputConsumer: (String) -> Unit,
    val tick: suspend () -> Unit,
) {
    private val sender = ApiRequestSender(lazyOf(proxyAwareSslConfigurer), lazyOf(settings))
    private val sending = Mutex()

    /** Sends batch after batch until the store is empty or the server refuses one. */
    suspend fun sendPendingItems() = sending.withLock {
        pendingItemsStorage.setLoading(true)
        try {
            while (true) {
                val batch = requestSender.nextBatch() ?: break
                val result = sender.post(ApiRequestSender.LOGS, batch.bytes, "application/octet-stream")
                if (result !is ResponseResult || !result.isSuccessful) {
                    errorConsumer(TAG, "log batch not sent", (result as? ProxyFailureResult)?.error)
                    break
                }
                requestSender.handleItem.repository.dao.deleteIds(batch.ids)
                outputConsumer("log batch sent: ${batch.ids.size}")
            }
        } finally {
            pendingItemsStorage.setLoading(false)
        }
    }

    private companion object {
        const val TAG = "SessionCore"
    }
}
