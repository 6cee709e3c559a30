package ru.fp.sdk.corext

import java.lang.reflect.Modifier
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * The signal queues of the core's event link. Collectors post their updates here; each update runs
 * alone under one lock, and a short while after the last one what the queues hold goes to the
 * anti-fraud server in one upload ([startSync]).
 */
class PaymentFlowManager(
    private val launcher: ScopedLauncher,
    private val sender: Lazy<ApiRequestSender>,
    private val settings: Lazy<SessionState>,
) {
    private val lock = Mutex()

    /** One upload at a time: a sync that comes during another returns once that one went out. */
    private val syncLock = Mutex()

    /** Location permission and provider states. */
    @JvmField
    val pendingBanners = LinkedList<Any>()

    /** The other signals, oldest first. */
    @JvmField
    val pendingSignals = LinkedList<Any>()

    /** Notes, tickets, links and invoices that the queue actions post, oldest first. */
    @JvmField
    val pendingNotes = LinkedList<Any>()

    @JvmField
    val pendingTickets = LinkedList<Any>()

    @JvmField
    val pendingLinks = LinkedList<Any>()

    @JvmField
    val pendingInvoices = LinkedList<Any>()

    private val queues get() = listOf(pendingBanners, pendingSignals, pendingNotes, pendingTickets, pendingLinks, pendingInvoices)

    private var sync: Job? = null

    /** The kinds of signal that went to the server so far. */
    val uploaded = MutableStateFlow(emptySet<String>())

    /** Runs [block] in the background; a failure is logged, not thrown. */
    fun launchSafely(block: suspend () -> Unit): Job = launcher.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log2.logException(TAG, "signal update failed", e, false)
        }
    }

    fun postStateUpdate(event: suspend PaymentFlowManager.() -> Unit): Job = launchSafely { lock.withLock { event() } }

    /** Posts [block] as [postStateUpdate] does; when [urgent], an upload follows it at once. */
    fun runOperation(urgent: Boolean, block: Any): Job = postStateUpdate(manager = this, event = block).also {
        if (urgent) launchSafely {
            it.join()
            startSync(false)
        }
    }

    /** Queues [signal] at once, for callers that already run in the background. */
    suspend fun enqueue(signal: Any) = lock.withLock {
        pendingSignals.add(signal)
        raiseRetryCount(pendingSignals.size)
    }

    /** [count] signals wait: an upload follows unless one is already due ([force]: even with no signal). Called under the lock. */
    @JvmOverloads
    fun raiseRetryCount(count: Int, force: Boolean = false) {
        if (count > 0 && sync?.isActive != true) {
            sync = launcher.launch { delayedStartSync(this, SYNC_DELAY_MILLIS, this@PaymentFlowManager, force) }
        }
    }

    /** Uploads what the queues hold and empties them, or keeps it when the upload fails; [force] uploads even when nothing waits. */
    suspend fun startSync(force: Boolean): Any? = syncLock.withLock {
        val signals = lock.withLock {
            // A signal that comes in from here on is due for the next upload.
            sync = null
            queues.flatten().also { queues.forEach(LinkedList<Any>::clear) }
        }
        if (signals.isEmpty() && !force) return@withLock null
        val state = settings.value
        val config = state.stateFlow.value
        val body = JSONObject()
            .put("client", config.endpoint)
            .put("session", state.session.value.sessionId)
            .put("signals", JSONArray(signals.map(SignalJson::of)))
            .put("records", JSONArray(config.records.map(SignalJson::of)))
            .put("configKeys", JSONArray(config.configKeys.map { it.name }))
        val answer = sender.value.sendRequest(body)
        if (answer is ResponseResult && answer.isSuccessful) uploaded.update { it + signals.map { signal -> SignalJson.of(signal).getString("type") } }
        else {
            Log2.logWarn(TAG, "signal upload failed: ${signals.size} signals")
            // Kept for the next upload, ahead of what came in meanwhile.
            lock.withLock { pendingSignals.addAll(0, signals) }
        }
        answer
    }

    companion object {
        const val TAG = "Signals"
        const val SYNC_DELAY_MILLIS = 500L

        /** Posts [event], a suspend lambda over the manager (compiled ones included). */
        @Suppress("UNCHECKED_CAST")
        fun postStateUpdate(manager: PaymentFlowManager, event: Any): Job =
            manager.postStateUpdate(event as suspend PaymentFlowManager.() -> Unit)
    }
}

/** A signal that is a plain value under a name. */
class Signal(val type: String, val value: Any?)

/** The JSON form of a signal: its kind and its fields. */
object SignalJson {
    fun of(signal: Any): JSONObject =
        if (signal is Signal) JSONObject().put("type", signal.type).put("value", value(signal.value))
        else fields(signal, JSONObject().put("type", signal.javaClass.simpleName))

    private fun value(v: Any?): Any = when (v) {
        null -> JSONObject.NULL
        is String, is Number, is Boolean -> v
        is Enum<*> -> v.name
        is ByteArray -> HexUtils.encode(v)
        is Collection<*> -> JSONArray(v.map(::value))
        is Map<*, *> -> JSONObject().apply { v.forEach { (key, item) -> put(key.toString(), value(item)) } }
        else -> fields(v, JSONObject())
    }

    private fun fields(o: Any, json: JSONObject): JSONObject {
        for (field in o.javaClass.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
            field.isAccessible = true
            json.put(field.name, value(field.get(o)))
        }
        return json
    }
}
