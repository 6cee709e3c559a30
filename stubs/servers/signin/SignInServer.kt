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
            else -> when (request.requestUrl!!.pathSegments.first()) {
                "qr-auth" -> qrAuth(request)
                "aux-token" -> auxToken(request, body)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    private class QrProcess(val id: String, var status: String, val expireAt: OffsetDateTime)

    private val qrProcesses = ConcurrentHashMap<String, QrProcess>()

    /**
     * QR sign-in. The device that shows the code starts a process (init) and asks for its status; the
     * signed-in user (a bearer token) confirms or declines it while it waits, within 5 minutes.
     */
    private fun qrAuth(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl!!.pathSegments
        if (segments[1] == "init") {
            val process = QrProcess(UUID.randomUUID().toString(), "WAITING", OffsetDateTime.now().plusMinutes(5))
            qrProcesses[process.id] = process
            return answer(mapOf("processId" to process.id))
        }
        val process = qrProcesses[segments[1]]?.takeIf { it.expireAt.isAfter(OffsetDateTime.now()) }
            ?: return refuse("ProcessExpired")
        if (request.method == "GET") return answer(mapOf("status" to process.status))
        if (bearer(request) == null) return refuse("Unauthorized").setResponseCode(401)
        if (process.status != "WAITING") return refuse("ProcessExpired")
        process.status = if (segments[2] == "confirm") "CONFIRMED" else "DECLINED"
        return answer(mapOf("status" to process.status))
    }

    private class AuxToken(val account: String, val scopes: List<String>, val sessionId: String)

    private val auxTokens = ConcurrentHashMap<String, AuxToken>()

    /** Issues the signed-in user's aux token for a client's session, with the rights it names. */
    private fun auxToken(request: RecordedRequest, body: JsonObject): MockResponse {
        val account = bearer(request) ?: return refuse("Unauthorized").setResponseCode(401)
        val scopes = body["scopes"]?.asJsonArray?.map { it.asString }.orEmpty()
        val sessionId = body["sessionId"]?.asString.orEmpty()
        if (scopes.isEmpty()) return refuse("IllegalParameters", "scopes")
        if (sessionId.isBlank()) return refuse("IllegalParameters", "sessionId")
        val token = UUID.randomUUID().toString()
        auxTokens[token] = AuxToken(account, scopes, sessionId)
        return answer(mapOf("auxToken" to token))
    }

    /** The token of the request's "Bearer" authorization. */
    private fun bearer(request: RecordedRequest) =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }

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
