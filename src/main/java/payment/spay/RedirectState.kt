package payment.spay

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import spay.sdk.RedirectActivity

/** A page of the bank that the checkout shows outside its sheet, or the end of it. */
sealed class RedirectState

data object CloseState : RedirectState()

data class WebPageState(val url: String) : RedirectState()

/** Hands the pages' redirects to spaysdk://payment to the checkout, and shows each page once it has loaded. */
internal class RedirectWebViewClient(
    private val activity: RedirectActivity,
    private val state: WebPageState,
    private val onPageShown: (WebView) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = redirect(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String) = redirect(Uri.parse(url))

    private fun redirect(uri: Uri): Boolean {
        if (!uri.toString().startsWith(PaymentFlowHandler.REDIRECT_URI)) return false
        activity.paymentFlowHandler.handleRedirect(uri)
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) = onPageShown(view)
}
