package spay.sdk

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import payment.spay.PaymentFlowHandler
import payment.spay.RedirectActivityCoroutine
import payment.spay.SdkDagger
import payment.spay.WebPageState

/**
 * The checkout's host: shows its bottom sheet, takes the redirects back to spaysdk://payment (from the
 * bank app and the gateway's pages), shows the bank's pages in its web view, and ends with the checkout.
 */
class RedirectActivity : AppCompatActivity() {

    internal lateinit var paymentFlowHandler: PaymentFlowHandler
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentFlowHandler = SdkDagger.component!!.paymentFlowHandlerProvider.get()
        webView = WebView(this).apply { isVisible = false }.also(::setContentView)
        if (savedInstanceState == null) handle(intent)
        lifecycleScope.launch { RedirectActivityCoroutine(0, this@RedirectActivity)(true) }
        lifecycleScope.launch {
            paymentFlowHandler.redirectState.filterNotNull().collect { RedirectActivityCoroutine(1, this@RedirectActivity)(it) }
        }
        lifecycleScope.launch {
            paymentFlowHandler.finished.first { it }
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        intent.data?.takeIf { it.query != null }?.let(paymentFlowHandler::handleRedirect)
    }

    /** The bank's page takes the screen; the sheet waits until it is done. */
    internal suspend fun showPage(state: WebPageState) {
        RedirectActivityCoroutine(0, this)(false)
        webView?.loadUrl(state.url)
    }

    internal suspend fun closePage() {
        webView?.isVisible = false
        paymentFlowHandler.redirectState.value = null
        RedirectActivityCoroutine(0, this)(true)
    }
}
