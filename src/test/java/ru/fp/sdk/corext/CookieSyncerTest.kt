/*
 * Checks that Corext.prepareCookies, on the core the Application started, sets a WebView's cookie
 * for its page and evaluates a script in it. The cookie must carry both the signal session's id
 * and the formatted "security" header value.
 */
package ru.fp.sdk.corext

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A WebView of the host's gets the signal session's cookie and the bridge script. */
@RunWith(RobolectricTestRunner::class)
class CookieSyncerTest {
    @Test
    fun aWebViewGetsTheSessionCookieAndTheScript() {
        val page = "https://127.0.0.1:18405/checkout"
        val view = WebView(RuntimeEnvironment.getApplication()).apply { loadUrl(page) }
        // Read before the call, so the cookie is compared with the session current at that time.
        val session = (Corext.components!!.locatorComponent0.value as SessionState).session.value.sessionId
        Corext.prepareCookies(view)
        val end = System.currentTimeMillis() + 120_000
        // Idles the main looper on each 20 ms turn so that work posted to the main thread runs,
        // for up to two minutes.
        while (shadowOf(view).lastEvaluatedJavascript == null) {
            check(System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val cookies = CookieManager.getInstance().getCookie(page)
        // One cookie string must hold both values.
        assertTrue(cookies.contains(ApiResponseHandler.formatHeader("security")) && cookies.contains(session))
    }
}
