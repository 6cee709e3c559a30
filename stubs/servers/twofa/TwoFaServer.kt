/*
 * Stand-in for the two-factor server (test sources): answers the four endpoints of
 * ru.evtatia.sdk.two_fa.api.Class2faApi on 127.0.0.1:18402, the port of the app's two_fa_api_host.
 * It keeps processes and sessions in memory: each started session gets a random code, which the
 * stand-in "sends" (code(processId) reads it, as the phone or mailbox would), and a confirm checks
 * the code sent last.
 */
package stubs.twofa

import com.google.gson.Gson
import java.net.InetAddress
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

object TwoFaServer {

    const val PORT = 18402

    /**
     * A process to confirm: the ways it offers in order, where codes go, how many sessions may be
     * started before the velocity check refuses, and how long a new code must wait.
     */
    class Process(
        val sessionTypes: List<String>,
        val phone: String = "+7 900 000-00-00",
        val email: String = "user@example.com",
        var startsLeft: Int = 3,
        val resendSeconds: Long = 30,
    ) {
        var active: Session? = null
    }

    class Session(val type: String, val code: String, var attemptsLeft: Int, val expiresAt: OffsetDateTime)

    private val gson = Gson()
    private val processes = ConcurrentHashMap<String, Process>()
    private val lastProcessOfToken = ConcurrentHashMap<String, String>()
    private var server: MockWebServer? = null

    /**
     * Binds the port unless this copy already holds it. Each Robolectric sandbox loads its own copy of
     * this object; the one that starts last takes the port over, so its processes are the ones served.
     */
    @Synchronized
    fun start() {
        val holder = System.getProperties()
        if (holder[HOLDER] === server && server != null) return
        holder[HOLDER]?.let { it.javaClass.getMethod("shutdown").invoke(it) }
        server = MockWebServer().apply {
            dispatcher = TwoFaDispatcher
            start(InetAddress.getByName("127.0.0.1"), PORT)
        }
        holder[HOLDER] = server
    }

    private const val HOLDER = "stubs.twofa.server"

    fun addProcess(id: String, process: Process) {
        processes[id] = process
    }

    /** The code of the process's running session, as its SMS, e-mail or calling number carries it. */
    fun code(processId: String): String? = processes[processId]?.active?.code

    private object TwoFaDispatcher : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
                ?: return answer(401, emptyMap<String, Any>())
            val path = request.path.orEmpty()
            @Suppress("UNCHECKED_CAST")
            val body = gson.fromJson(request.body.readUtf8(), Map::class.java) as Map<String, Any?>? ?: emptyMap()
            return when {
                path.startsWith("/auth/context/") -> {
                    // A process nobody registered offers every way.
                    val process = processes.getOrPut(path.removePrefix("/auth/context/")) { Process(listOf("SMS", "EMAIL", "PHONE_CALL")) }
                    answer(200, mapOf("availableSessionOptions" to process.sessionTypes))
                }
                path == "/auth/session/start" -> start(token, body["authProcessId"] as String, body["sessionType"] as String)
                path == "/auth/session/check" -> check(token, body["authProcessId"] as String, body["secret"] as String)
                path == "/auth/session/list" -> {
                    val session = lastProcessOfToken[token]?.let { processes[it]?.active }
                    val sessions = listOfNotNull(session?.takeIf { it.type in body["types"] as List<*> })
                    answer(200, mapOf("activeSessions" to sessions.map { mapOf("type" to it.type, "attemptsLeft" to it.attemptsLeft) }))
                }
                else -> answer(404, emptyMap<String, Any>())
            }
        }

        private fun start(token: String, processId: String, type: String): MockResponse {
            val process = processes[processId]?.takeIf { type in it.sessionTypes } ?: return answer(404, emptyMap<String, Any>())
            synchronized(process) {
                if (process.startsLeft <= 0) return answer(400, mapOf("rule" to "VELOCITY_CHECK_ERROR"))
                process.startsLeft--
                // A call's code is the last digits of the calling number.
                val length = if (type == "PHONE_CALL") 4 else 6
                val session = Session(type, (1..length).joinToString("") { Random.nextInt(10).toString() }, 3, OffsetDateTime.now().plusMinutes(5))
                process.active = session
                lastProcessOfToken[token] = processId
                return answer(
                    200,
                    mapOf(
                        "sessionType" to type, "codeLength" to length, "attemptsLeft" to session.attemptsLeft,
                        "nextAvailableFrom" to OffsetDateTime.now().plusSeconds(process.resendSeconds).toString(),
                        "phone" to process.phone, "email" to process.email,
                    ),
                )
            }
        }

        private fun check(token: String, processId: String, secret: String): MockResponse {
            val process = processes[processId] ?: return answer(404, emptyMap<String, Any>())
            synchronized(process) {
                lastProcessOfToken[token] = processId
                val session = process.active
                return when {
                    session == null || session.expiresAt.isBefore(OffsetDateTime.now()) -> answer(400, mapOf("rule" to "ACTIVE_SESSION_IS_EXPIRED"))
                    session.attemptsLeft == 0 -> answer(400, mapOf("rule" to "NO_ATTEMPTS_LEFT"))
                    secret != session.code -> {
                        session.attemptsLeft--
                        answer(400, mapOf("rule" to "INVALID_SECRET"))
                    }
                    else -> {
                        process.active = null
                        answer(200, mapOf("authProcessId" to processId))
                    }
                }
            }
        }

        private fun answer(code: Int, body: Any) = MockResponse().setResponseCode(code).setBody(gson.toJson(body))
    }
}
