/*
 * Stand-in for the anti-fraud server of the device-signal core (ru.fp.sdk.corext): HTTPS on
 * 127.0.0.1:18405 with the test certificate antifraud-test.pem (the app's pin names its key). It
 * keeps the signal uploads (POST /signals, JSON) and the encrypted log batches (POST /logs) it
 * receives and answers each with what it holds. Robolectric loads this object once for each sandbox, so
 * the server and what it holds live in JDK lists under a system property that all sandboxes share.
 */
package stubs.antifraud

import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONObject

object AntifraudServer {
    const val PORT = 18405

    @Suppress("UNCHECKED_CAST")
    private val shared = System.getProperties().computeIfAbsent("stubs.antifraud") {
        CopyOnWriteArrayList<Any>(listOf(CopyOnWriteArrayList<String>(), CopyOnWriteArrayList<ByteArray>()))
    } as MutableList<Any>

    @Suppress("UNCHECKED_CAST")
    private val uploadTexts = shared[0] as MutableList<String>

    val uploads: List<JSONObject> get() = uploadTexts.map(::JSONObject)

    @Suppress("UNCHECKED_CAST")
    val logBatches = shared[1] as MutableList<ByteArray>

    fun start() = synchronized(shared) {
        if (shared.size > 2) return
        val held = HeldCertificate.decode(File("stubs/servers/antifraud/antifraud-test.pem").readText())
        shared += MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.method to request.path) {
                    "POST" to "/signals" -> runCatching { JSONObject(request.body.readUtf8()) }.fold(
                        onSuccess = { uploadTexts.add(it.toString()); holdings() },
                        onFailure = { MockResponse().setResponseCode(400) },
                    )
                    "POST" to "/logs" -> {
                        val batch = request.body.readByteArray()
                        // A batch is the 12-byte IV and at least the cipher's tag.
                        if (batch.size > 12) {
                            logBatches.add(batch)
                            holdings()
                        } else MockResponse().setResponseCode(400)
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
            start(InetAddress.getByName("127.0.0.1"), PORT)
        }
    }

    private fun holdings() = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("uploads", uploadTexts.size).put("logBatches", logBatches.size).toString())
}
