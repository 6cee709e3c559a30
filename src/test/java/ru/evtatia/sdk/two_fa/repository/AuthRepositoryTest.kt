/*
 * Runs the two-fa repository built by AppComponent over HTTP. It uses TwoFaServer for the server's
 * refusals and a MockWebServer that has been shut down for a call with no answer. The repository
 * returns Results, and each refusal must come back as its own error object, compared by identity
 * with assertSame.
 */
package ru.evtatia.sdk.two_fa.repository

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.di.AppComponent
import ru.evtatia.sdk.two_fa.domain.ActiveSessionType
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.InvalidSecretError
import ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftError
import ru.evtatia.sdk.two_fa.exception.SessionExpiredError
import ru.evtatia.sdk.two_fa.exception.UnknownApiError
import ru.evtatia.sdk.two_fa.exception.VelocityCheckError
import stubs.twofa.TwoFaServer
import java.net.InetAddress
import java.util.UUID

/** The repository over the real API stack: each refusal of the server becomes its own AuthError. */
class AuthRepositoryTest {

    /**
     * Every repository in these tests is built from the same Config; only the host changes.
     */
    private fun repository(host: String) = AppComponent(Config("merchant", "unused"), host).authenticatorRepository()

    @Test
    fun refusalsBecomeTheirErrors() = runBlocking {
        TwoFaServer.start()
        val repository = repository("http://127.0.0.1:${TwoFaServer.PORT}/")
        val processId = UUID.randomUUID().toString()
        // startsLeft = 1 lets the process start one session.
        TwoFaServer.addProcess(processId, TwoFaServer.Process(listOf("SMS"), startsLeft = 1))

        // A check before any session has started is refused as an expired session.
        assertSame(SessionExpiredError, repository.checkAuthSession(processId, "1").exceptionOrNull())
        assertEquals(6, repository.startAuthSession(processId, SessionType.SMS).getOrThrow().codeLength)
        // The second start goes over startsLeft and is refused by the velocity check.
        assertSame(VelocityCheckError, repository.startAuthSession(processId, SessionType.SMS).exceptionOrNull())
        // Three wrong codes each give InvalidSecretError and use up the session's attempts,
        // leaving 0.
        repeat(3) { assertSame(InvalidSecretError, repository.checkAuthSession(processId, "wrong").exceptionOrNull()) }
        assertEquals(0, repository.getAuthSessionList(listOf(ActiveSessionType.SMS)).getOrThrow().single().attemptsLeft)
        // Once no attempts are left, even the right code is refused.
        assertSame(NoAttemptsLeftError, repository.checkAuthSession(processId, TwoFaServer.code(processId)!!).exceptionOrNull())
    }

    @Test
    fun callWithoutAnswerFailsWithUnknownApiError() = runBlocking {
        // Port 0 lets the system pick a free port; after shutdown the URL points at a port nothing
        // listens on.
        val closed = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        val host = closed.url("/").toString()
        closed.shutdown()

        assertTrue(repository(host).getAuthContext("p").exceptionOrNull() is UnknownApiError)
    }
}
