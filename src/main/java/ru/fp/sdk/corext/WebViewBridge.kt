package ru.fp.sdk.corext

import android.webkit.WebView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fp.sdk.corext.global.ConfigKey

/**
 * What a WebView of the host learns of the signal session: its id ([baseValue]), and the user's
 * values when the host set them ([primaryValue], [secondaryValue], and cookies by client name).
 */
interface CookieConfig {
    val baseValue: String
    val primaryValue: String?
    val secondaryValue: String?

    fun headerFor(key: String): String?

    fun valueFor(key: String): String?
}

/** What the host's settings hold for the WebView bridge: the config keys it turned on. */
class StateSnapshot(val configKeys: Set<ConfigKey>)

/** Puts the session's cookies and the bridge script into [view], on the main thread. */
class WebViewPageLoader(
    private val syncer: CookieSyncer,
    private val view: WebView,
    private val config: CookieConfig,
    private val key: String,
    private val script: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val synced = CookieSyncer.syncCookies(view, config, key)
        view.evaluateJavascript(script, null)
        return synced
    }
}

/** A value made on first use. */
class DeferredValue(factory: () -> Any?) : Lazy<Any?> by lazy(factory)

/** The predicate that waits for a value to be there. */
class SuspendLambdaSwitch(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value != null
}

object JsonSerializer {
    /** The cookie value of a user's domain value. */
    fun buildToken(value: String): String = value.trim()
}
