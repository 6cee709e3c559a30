/*
 * Stand-in for the sign-in server, on 127.0.0.1:18401, where the app's auth_api_host setting points
 * Config.apiHost. It keeps each process in memory and answers the app's sign-in API.
 */
package stubs.signin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.BindException
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.threeten.bp.OffsetDateTime

object SignInServer {
    private var server: MockWebServer? = null

    /** Each Robolectric sandbox loads its own copy of this object: one that finds the port served leaves it be. */
    @Synchronized
    fun start() {
        if (server == null) {
            server = MockWebServer().apply { dispatcher = SignInDispatcher() }
            try {
                server!!.start(InetAddress.getByName("127.0.0.1"), 18401)
            } catch (e: BindException) {
                // Already served by another sandbox's copy.
            }
        }
    }
}

/**
 * The server's logic: each process is kept by its id with the step it waits for, for 15 minutes.
 * The steps' endpoints find it by the id in their path and move it on.
 */
class SignInDispatcher : Dispatcher() {

    private class Process(val id: String, val type: String, var step: String, val expireAt: OffsetDateTime)

    private val processes = ConcurrentHashMap<String, Process>()
    private val gson = Gson()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.getHeader("X-Application-User-Agent").isNullOrBlank()) {
            return refuse("IllegalParameters", "X-Application-User-Agent")
        }
        val text = request.body.readUtf8()
        val body = if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        return when (request.requestUrl!!.encodedPath) {
            "/registration/init" -> init(body)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * Starts a process: a login that waits for the user's login, from the origin the app names.
     * No outside service is connected here, so what one gave (LOGIN_OAUTH) is refused.
     */
    private fun init(body: JsonObject): MockResponse = when (body["type"]?.asString) {
        "IDENTIFIER" -> if (body["origin"] == null) {
            refuse("IllegalParameters", "origin")
        } else {
            val process = Process(UUID.randomUUID().toString(), "LOGIN", "ENTER_LOGIN", OffsetDateTime.now().plusMinutes(15))
            processes[process.id] = process
            answer(mapOf("process" to json(process), "tmxSessionId" to UUID.randomUUID().toString()))
        }
        "LOGIN_OAUTH" -> refuse("SocialAccountAuth")
        else -> refuse("IllegalParameters", "type")
    }

    private fun json(process: Process) =
        mapOf("id" to process.id, "type" to process.type, "step" to process.step, "expireAt" to process.expireAt.toString())

    private fun answer(body: Any) = MockResponse().setBody(gson.toJson(body))

    private fun refuse(error: String, vararg parameterNames: String) =
        MockResponse().setResponseCode(400).setBody(gson.toJson(mapOf("error" to error, "parameterNames" to parameterNames)))
}
