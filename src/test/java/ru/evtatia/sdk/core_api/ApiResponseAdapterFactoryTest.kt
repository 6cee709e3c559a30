/*
 * Serves canned answers from a MockWebServer on loopback through a Retrofit interface whose return
 * type is ApiResponse, so ApiResponseAdapterFactory supplies the call. Each answer is folded into
 * a string that names its branch, and the test checks that status 200, 202 and 400 reach
 * ifSuccess, ifFailure and ifError with their parsed fields.
 */
package ru.evtatia.sdk.core_api

import java.net.InetAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.http.GET
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory

/** The call adapter against a local server: the fold over a done request, an accepted one and a refused one. */
class ApiResponseAdapterFactoryTest {

    private enum class Rule { INVALID_SECRET, NO_ATTEMPTS_LEFT }
    /**
     * The error type overrides rule with the local enum; ifError casts to the base class to read
     * it.
     */
    private class RuleViolation(override val rule: Rule) : ArgumentRuleViolationErrorResponse()
    private class Process(val id: String)

    private interface Api {
        @GET("process")
        fun process(): ApiResponse<Process, RuleViolation, ProcessApiResponseBody>
    }

    /**
     * Port 0 lets the system pick a free port; server.url("/") then carries the real port into
     * baseUrl.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(Api::class.java)

    @After
    fun tearDown() = server.shutdown()

    private fun answer(code: Int, body: String): String {
        // Each call consumes one enqueued response, so the enqueue must come before the call; the
        // "r1" header is read back in the success branch.
        server.enqueue(MockResponse().setResponseCode(code).setHeader("X-Request-Id", "r1").setBody(body))
        return api.process().fold(
            ifSuccess = { process, headers -> "success ${process.id} ${headers["X-Request-Id"]}" },
            ifFailure = { "failure ${it.retryAfter}" },
            ifError = { error -> "error ${(error as ArgumentRuleViolationErrorResponse).rule}" },
        )
    }

    @Test
    fun foldsEachKindOfAnswer() {
        assertEquals("success p1 r1", answer(200, """{"id":"p1"}"""))
        // A 202 body carrying retryAfter 5 is expected in the failure branch, with 5 read from the
        // body.
        assertEquals("failure 5", answer(202, """{"retryAfter":5}"""))
        assertEquals("error NO_ATTEMPTS_LEFT", answer(400, """{"rule":"NO_ATTEMPTS_LEFT"}"""))
    }
}
