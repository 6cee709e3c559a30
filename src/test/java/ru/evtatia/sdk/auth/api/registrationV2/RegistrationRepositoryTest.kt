/*
 * Checks how the registration repository, built by AuthComponent against a MockWebServer on a free
 * loopback port, folds each kind of HTTP answer into a Result. start queues one response and then
 * calls fetchProcess, so each call consumes exactly one queued answer in order. A 200 becomes a
 * parsed process, a 202 a ProcessingRequestFailure with its retry delay, a 400 an
 * IllegalParametersFailure with the fields it names, and a 503 with an empty body a
 * TechnicalFailure.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationIdentifierInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInitResult
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType

/** The registration API as the app builds it, against a local server: the fold of each kind of answer. */
class RegistrationRepositoryTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * The user agent given here is the one checked in the request's header below.
     */
    private val repository = AuthComponent(Config(server.url("/").toString(), "ua-1", Origin.CHECKOUT)).registrationRepository

    @After
    fun tearDown() = server.shutdown()

    private fun start(code: Int, body: String): Result<*> {
        // Queued before the call, since MockWebServer answers requests with responses in the order
        // they were queued.
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        // runBlocking waits for the suspend call, so the server holds the request by the time
        // start returns.
        return runBlocking { repository.fetchProcess(RegistrationIdentifierInput(RegistrationType.IDENTIFIER, Origin.CHECKOUT)) }
    }

    @Test
    fun startFoldsTheProcessTheRetryAndTheRefusal() {
        val started = start(200, """{"process":{"id":"p1","type":"LOGIN","step":"ENTER_LOGIN","expireAt":"2030-01-01T10:00:00Z"},"tmxSessionId":"t1"}""")
        // takeRequest gives the request that the first start sent.
        val request = server.takeRequest()
        assertEquals("/registration/init", request.path)
        assertEquals("ua-1", request.getHeader("X-Application-User-Agent"))
        assertEquals("""{"type":"IDENTIFIER","origin":"CHECKOUT"}""", request.body.readUtf8())
        // Type LOGIN with step ENTER_LOGIN is parsed into a LoginProcessEnterLogin.
        val process = (started.getOrThrow() as RegistrationInitResult).process as LoginProcessEnterLogin
        assertEquals("p1" to ProcessType.LOGIN, process.processId to process.processType)

        // A 202 becomes a failure that keeps retryAfter, here 5.
        assertEquals(5L, (start(202, """{"retryAfter":5}""").exceptionOrNull() as ProcessingRequestFailure).retryAfter)

        val refused = start(400, """{"error":"IllegalParameters","parameterNames":["origin"]}""").exceptionOrNull()
        assertEquals(listOf("origin"), (refused as IllegalParametersFailure).parameterNames)

        // An exact class check, so a subclass of TechnicalFailure would not pass.
        assertEquals(TechnicalFailure::class.java, start(503, "").exceptionOrNull()!!.javaClass)
    }
}
