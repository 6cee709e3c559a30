/*
 * Part of the server stand-ins (test sources): what the kassa and SPay stand-ins share, binding their fixed
 * port on 127.0.0.1 and the tests' control calls over their /stub/ path.
 */
package stubs

import java.net.BindException
import java.net.InetAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

internal object StubServer {

    /** Serves [answer] on 127.0.0.1:[port]; null when the port is already served (by another sandbox's copy). */
    fun serve(port: Int, answer: (RecordedRequest) -> MockResponse): MockWebServer? {
        val started = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
        }
        return try {
            started.start(InetAddress.getByName("127.0.0.1"), port)
            started
        } catch (e: BindException) {
            null
        }
    }

    private val client = OkHttpClient()

    /** Posts [body] to the control [path] of the stand-in on [port], so that the copy serving it applies it. */
    fun control(port: Int, path: String, body: String): String =
        client.newCall(Request.Builder().url("http://127.0.0.1:$port/stub/$path").post(body.toRequestBody("text/plain".toMediaType())).build())
            .execute().use { it.body!!.string() }
}
