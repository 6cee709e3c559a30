package payment.spay

/** The events of the web view (WebViewErrorEvent). */
interface WebViewEvent
