/*
 * Sets up a session's request syncer and keep-alive core from lazy dependencies, wiring this
 * class's debug logging into both as callbacks. refresh loads the current level into status, posts
 * a step to the connection and launches a core tick, which calls back into sendKeepAliveMessage.
 * sendMessage wraps text in an ApiRequest stamped with status and hands it to dispatchRequest,
 * which starts sending pending items only if the syncer accepts it. Every log line goes to the
 * session store's channel, but only when debug is enabled and a store exists.
 */
package ru.fp.sdk.corext

import app.support.Config2
import context.ContextHolder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.MutableStateFlow
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

/**
 * Every lazy except provider is read while the fields are initialised, so those dependencies are
 * created together with the manager. provider is read only when a log call finds debug enabled.
 */
class SessionManager(
    val scope: ScopedLauncher,
    val provider: Lazy<Dispatcher>,
    val transport: ContextHolder,
    val stateFlow: Lazy<ConnectionState>,
    sbLazy: Lazy<FlowStepper>,
    sessionStoreLazy: Lazy<SessionStore>,
    config: Config2,
    pendingItemsLazy: Lazy<PendingItemsStore>,
    val settings: Lazy<SessionState>,
    proxyLazy: Lazy<ProxyAwareSslConfigurer>,
    publicKeyLazy: Lazy<PublicKeyRepository>,
) : SessionCallbacks, PublicKeyStore {
    val active = MutableStateFlow(false)
    /**
     * Starts at LogLevel.ERROR until refresh replaces it with the loaded level.
     */
    val status = MutableStateFlow(LogLevel.ERROR)

    val requestSender = ItemSyncer(
        transport,
        sbLazy.value,
        sessionStoreLazy.value,
        stateFlow.value,
        this::logIfDebug,
    )

    /**
     * Kotlin initialises properties in declaration order, so requestSender must stay above this or
     * the core would receive null. Its tick calls sendKeepAliveMessage, and its errors go through
     * logErrorIfDebug.
     */
    val keepAliveManager = SessionCore(
        scope = scope,
        requestSender = requestSender,
        config = config,
        pendingItemsStorage = pendingItemsLazy.value,
        settings = settings.value,
        proxyAwareSslConfigurer = proxyLazy.value,
        publicKeyRepository = publicKeyLazy.value,
        errorConsumer = this::logErrorIfDebug,
        outputConsumer = this::logIfDebug,
        tick = this::sendKeepAliveMessage,
    )

    val listeners = CopyOnWriteArraySet<String>()

    init {
        // Строка собирается из байтов с пропусками по шагам из списка.
        val bytes = byteArrayOf(
            76, 17, -114, -73, -3, 111, -77, -28, -123, 103, -41, 126, 79, 32, -72, 61, -127, 27, 115, -74, 17,
            101, 13, -54, 110, -55, -45, -9, -87, 100, 93, -42, -94, 105, 117, -34, 110, -16, 30, -4, 103, 33, -60,
            32, -78, -61, -53, -71, 115, -40, -119, 49, -77, 116, 80, 102, 97, 84, -91, 114, 42, 94, 124, 116, -11,
            -66, 101, -19, -73, -45, -98, 100, -43, 127, 98,
        )
        val steps = listOf(4, 3, 3, 4, 2, 2, 4, 3, 2, 3, 2, 4, 4, 2, 2, 3, 2, 4, 3)
        val collected = ArrayList<Byte>()
        var index = 0
        var step = 0
        // Each pass gives the byte at index to ModelHelpers.appendByteAndSum along with the
        // collected list and takes the helper's return as the new index. It then adds the next of
        // the 19 skips. After the skips run out, only the helper's return moves index, and the
        // loop stops once index reaches 75.
        while (index < 75) {
            index = ModelHelpers.appendByteAndSum(bytes[index], collected, index, 1)
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        logIfDebug(String(collected.toByteArray(), Charsets.UTF_8))
    }

    /**
     * The level is loaded first so that status and the factory carry the same value. The factory
     * is sent through runner.postStateUpdate, and only when the holder's current state is not an
     * IdentityCallback. The tick is launched in scope, so refresh does not wait for it.
     */
    override suspend fun refresh() {
        val statusLoaded = requestSender.currentLevel()
        status.value = statusLoaded
        val factory = StepFactory2(statusLoaded, Companion.instanceId)
        val connection = stateFlow.value
        if (connection.holder.state.value !is IdentityCallback) {
            connection.runner.postStateUpdate {
                connection.send(factory)
            }
        }
        scope.launch {
            keepAliveManager.tick()
        }
    }

    /**
     * Runs as the core's tick. It builds a fixed text with the same index-and-skip loop as init,
     * here bounded by 69 with 18 skips, and its only effect is a debug log line.
     */
    override suspend fun sendKeepAliveMessage() {
        val bytes = byteArrayOf(
            103, 32, 97, -61, 111, 123, 125, 52, -30, 116, -70, -16, -82, 32, -91, -102, -49, 115, 56, 73, -45,
            6, 105, 107, -29, 103, -61, 32, 110, -30, -56, -63, 97, 112, -77, -84, -29, 108, 46, 81, -79, 32, -64,
            -87, -114, 2, 116, 32, 97, 111, 54, -125, 40, 32, 30, -22, 81, -113, 82, 85, -122, -12, 73, -109, -14,
            41, 84, -38, -59,
        )
        val steps = listOf(3, 4, 3, 3, 4, 2, 2, 3, 4, 3, 4, 2, 3, 2, 2, 2, 3, 2)
        val collected = ArrayList<Byte>()
        var index = 0
        var step = 0
        while (index < 69) {
            index = ModelHelpers.appendByteAndSum(bytes[index], collected, index, 1)
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        logIfDebug(String(collected.toByteArray(), Charsets.UTF_8))
    }

    /**
     * Передаёт сообщение в канал журнала, если включена отладка.
     */
    fun logIfDebug(message: String) {
        // Both conditions must hold: debug must be enabled in the settings state, and the
        // dispatcher's session must have a store. Otherwise the message is dropped without notice.
        // The tag is rebuilt on every call that gets past both checks.
        if (settings.value.stateFlow.value.debugEnabled) {
            val store = provider.value.session.value?.store
            if (store != null) {
                val bytes = byteArrayOf(
                    76, -45, 68, 111, -79, -115, 103, 115, -10, 65, 71, -27, -128, 103, 56, -79, 101, 72,
                    5, -110, 110, -49, 121, 116, 29, -94, -100,
                )
                val steps = listOf(2, 2, 2, 3, 2, 3, 2, 3)
                val collected = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 27) {
                    index = ModelHelpers.appendByteAndSum(bytes[index], collected, index, 1)
                    if (step < steps.size) {
                        index += steps[step]
                        step++
                    }
                }
                val tag = String(collected.toByteArray(), Charsets.UTF_8)
                store.channel.log(tag, message, false)
            }
        }
    }

    /**
     * Serves as the core's error consumer. A null error appears as the text null, because that is
     * how Kotlin string templates render it.
     */
    private fun logErrorIfDebug(tag: String, message: String, error: Throwable?) {
        logIfDebug("$tag: $message: $error")
    }

    /**
     * Формирует запрос журнала с текущим уровнем и отправляет его.
     */
    suspend fun sendMessage(message: String) {
        // status is read once, so a refresh that runs concurrently affects only later messages.
        val level = status.value
        val bytes = byteArrayOf(
            76, -79, 50, 111, 123, -46, -51, -5, 103, 46, 61, 64, -26, 65, -80, 122, -57, 103, -42, -39, 34,
            101, 89, -69, 110, 89, 83, 116, 33, 103, -1,
        )
        val steps = listOf(2, 4, 4, 3, 3, 2, 2, 3)
        val collected = ArrayList<Byte>()
        var index = 0
        var step = 0
        while (index < 31) {
            index = ModelHelpers.appendByteAndSum(bytes[index], collected, index, 1)
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        val tag = String(collected.toByteArray(), Charsets.UTF_8)
        val currentTimeMillis = System.currentTimeMillis()
        val requestId = UUID.randomUUID().toString()
        val sessionId = Companion.instanceId
        // The request carries the shared instanceId, TAG_LOG (3), the level, the built tag, the
        // message, the current time in milliseconds and a fresh UUID. It is submitted with
        // immediate set to true.
        dispatchRequest(ApiRequest(sessionId, TAG_LOG, level, tag, message, currentTimeMillis, requestId), true)
    }

    /**
     * Передаёт запрос отправщику; если он принят, запускает отправку в скоупе менеджера сессии.
     */
    suspend fun dispatchRequest(request: ApiRequest, immediate: Boolean) {
        // When submit returns false, nothing is launched. When it returns true, sendPendingItems
        // runs in the core's own scope, so the caller does not wait for delivery.
        val booleanValue = requestSender.submit(request, immediate)
        if (!booleanValue) return
        keepAliveManager.scope.launch {
            keepAliveManager.sendPendingItems()
        }
    }

    companion object {
        private const val TAG_LOG = 3

        /**
         * Created once per class load and shared by every request and StepFactory2 built here.
         */
        @JvmField
        val instanceId = UUID.randomUUID().toString()
    }
}
