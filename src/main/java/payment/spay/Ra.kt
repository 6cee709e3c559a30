package payment.spay

import android.webkit.WebView
import ru.fp.sdk.corext.ClientConfig
import ru.fp.sdk.corext.CookieSyncer
import ru.fp.sdk.corext.global.ConfigKey

/**
 * The device-signal core's updates of the host's settings, as one merged one-argument lambda under
 * the name that the corext files use (the checkout's ActionHandler holds the same kinds among its
 * own): 16 puts the core's cookies and script into a new WebView, 17, 20, 22 and 25 add a record (a closed session, a
 * gateway call, a screen's metric event, a consent) and keep the last 500, 18 turns on a config key.
 */
class Ra(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        16 -> {
            val syncer = target as CookieSyncer
            syncer.scope.launch { CookieSyncer.prepareCookies(syncer, o as WebView) }
            Unit
        }
        18 -> (o as ClientConfig).let { it.copy(configKeys = it.configKeys + target as ConfigKey) }
        else -> (o as ClientConfig).let { it.copy(records = (it.records + target!!).takeLast(500)) }
    }
}
