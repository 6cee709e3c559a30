/*
 * A suspending call that fetches a URL and returns its HtmlPage wrapped in a Response.
 */
package payment.spay

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface UrlRequestService {

    @GET
    suspend fun fetch(@Url url: String): Response<HtmlPage>
}
