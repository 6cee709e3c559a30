package ru.fp.sdk.corext

import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.appcompat.widget.v1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import payment.spay.Ra
import ru.fp.sdk.corext.global.ConfigKey

/** The core's public entry: the host's Application starts it once, with its context and its settings. */
object Corext {
    @Volatile
    var components: SdkComponents2? = null
        private set

    /**
     * Builds the component graph, registers its activity callbacks with the Application and runs its
     * initializers in the background; the session is active once they ran.
     */
    @Synchronized
    fun init(context: Context, config: ClientConfig): SdkComponents2 {
        val graph = components ?: SdkComponents2(ServiceLocator(context), MutableStateFlow(config), DualQueue()).also { graph ->
            components = graph
            graph.bus.launch {
                graph.runInitializers()
                graph.sessionManager.active.value = true
            }
        }
        (graph.activityTracker.value as ActivityTracker).register(context.applicationContext as Application, null)
        return graph
    }

    /** Puts the signal session's cookies and the bridge script into [view], a WebView of the host's that shows a page. */
    fun prepareCookies(view: WebView) {
        @Suppress("UNCHECKED_CAST")
        (CookieSyncer.ready.value as ((Any?) -> Any?)?)?.invoke(view)
    }

    // The host's setters: each answers true when done, false when refused and null when it failed.

    private val setters get() = components!!.setters.value as ActionDispatcher

    /** Starts a new signal session; [name] is the host's name for it. */
    suspend fun newSession(name: String): Boolean? = runLocked(setters, PlainMessage(name), setters)

    /** Reports that the host closed its session [token]. */
    suspend fun closeSession(token: String): Boolean? = closeSession(setters, StringValueHolder(token), setters).also { upload(it) }

    /** Reports a consent of one of the kinds the host asks for: its [kind], text [version] and [purposes]. */
    suspend fun sendConsent(kind: String, version: String, purposes: Set<String>): Boolean? =
        ViewAdapter(v1_2(kind, version, purposes, 0)).let { ConsentSender(setters, it, it, setters).send() }.also { upload(it) }

    /** Turns on [key] for [page], one of the allowed hosts' pages. */
    suspend fun enable(key: ConfigKey, page: String): Boolean? =
        ValidationCoroutine(setters, Duration(key), Duration(page), setters)().also { upload(it) }

    /** Sets customer attributes ([SdkFlagValue], [TimestampedToken], [SessionToken], [TimestampedId]); they go out at once. */
    suspend fun setAttributes(values: List<Expirable>) = (components!!.attributes.value as ItemSyncer2).submit(values)

    /** Turns the core's debug log (to the debugging bridge, when the app carries it) on or off. */
    fun setDebugEnabled(enabled: Boolean) = setters.stateStore.update(FlagUpdater(enabled))

    /**
     * Adds [record] of the checkout's ([ScreenRecord] by kind 22, [RequestRecord] by kind 20) to the host's records,
     * which the next upload carries; that upload follows shortly. Before the core's start there is nothing to record to.
     */
    fun record(record: Any, kind: Int) {
        val graph = components ?: return
        setters.stateStore.updateState(Ra(record, kind))
        (graph.internalComponent0.value as ConnectionState).scope.postStateUpdate { raiseRetryCount(1, force = true) }
    }

    /** What a setter changed goes to the server at once. */
    private suspend fun upload(done: Boolean?) {
        if (done == true) (components!!.internalComponent0.value as ConnectionState).scope.startSync(force = true)
    }
}
