/*
 * A suspending call that fetches a URL and returns its HtmlPage wrapped in W9.T_2.
 */
package payment.spay

internal interface UrlRequestService {

    @Z9.f_2
    suspend fun fetch(@Z9.y_2 url: String): W9.T_2<HtmlPage>
}
