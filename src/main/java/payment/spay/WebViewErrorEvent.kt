/*
 * Carries a web view error message as a WebViewEvent with a custom string form.
 */
package payment.spay

data class WebViewErrorEvent(val error: String) : WebViewEvent {
    override fun toString(): String {
        return "OnWebViewError(error=$error)"
    }
}
