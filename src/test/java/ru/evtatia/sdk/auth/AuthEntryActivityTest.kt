/*
 * Exercises the sign-in entry activity through what its screens show. One test opens it the way
 * the launcher does and backs out of it. The other starts it directly against a local
 * MockWebServer whose first answer fails. Screen.await polls the screen's texts while requests run
 * on other threads. The finishing activity's result is read through Robolectric's shadow and
 * handed back to the launcher where the launcher's outcome line is checked.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import app.security.LauncherActivity
import app.security.Screen
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.api.Origin
import stubs.signin.SignInDispatcher
import stubs.signin.SignInServer

/** The sign-in flow from the launcher's item: the loading step starts a process and routes to the step it waits for. */
@RunWith(RobolectricTestRunner::class)
class AuthEntryActivityTest {

    /**
     * The login field's label; seeing it means the loading step has reached the login step.
     */
    private val loginLabel = "E-mail, phone or login"

    /** Waits while the request runs on its own thread, until the screen shows [text]. */
    private fun Screen.await(text: String) {
        // 4,800 polls 25 ms apart wait about two minutes before failing with the texts shown.
        repeat(4_800) {
            if (texts().contains(text)) return
            Thread.sleep(25)
        }
        fail("The screen never showed \"$text\": ${texts()}")
    }

    @Test
    fun launcherItemReachesTheLoginStepAndBackLeavesTheFlow() {
        // Called before any Compose screen is built in this test.
        Screen.releaseComposeDispatchers()
        SignInServer.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screen(launcher).click("Sign in")
        // Robolectric records the start without running it, so the recorded intent is replayed
        // into a fresh AuthEntryActivity.
        val request = shadowOf(launcher).nextStartedActivityForResult.intent
        val auth = Robolectric.buildActivity(AuthEntryActivity::class.java, request).setup().get()

        Screen(auth).await(loginLabel)

        // Back at the login step leaves the whole flow instead of going to an earlier step.
        auth.onBackPressedDispatcher.onBackPressed()
        assertTrue(auth.isFinishing)
        val result = shadowOf(auth)
        // Hands the flow's result back to the launcher, which then prints its outcome line.
        shadowOf(launcher).receiveResult(request, result.resultCode, result.resultIntent)
        assertTrue(Screen(launcher).texts().contains("Sign in: cancelled"))
    }

    @Test
    fun failedStartShowsTheFailureWhoseRetryStartsAgainAndCancelLeaves() {
        Screen.releaseComposeDispatchers()
        val starts = AtomicInteger()
        val signIn = SignInDispatcher()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (starts.incrementAndGet() == 1) MockResponse().setResponseCode(503) else signIn.dispatch(request)
            }
            // Port 0 takes a free port, which server.url reports below.
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        val config = Config(server.url("/").toString(), "ua", Origin.WALLET)
        val start = Intent(Intent.ACTION_MAIN).putExtra("config", config)

        val auth = Robolectric.buildActivity(AuthEntryActivity::class.java, start).setup().get()
        val screen = Screen(auth)
        screen.await("Something went wrong. Please try again")
        screen.click("Try again")
        screen.await(loginLabel)
        // Exactly two requests reached the server: the refused start and the retried one.
        assertEquals(2, starts.get())

        // The same intent gets a config with an empty user agent, which the server refuses as bad
        // input, leading to the failure with a Cancel choice.
        val failed = Robolectric.buildActivity(AuthEntryActivity::class.java, start.putExtra("config", Config(config.apiHost, "", Origin.WALLET))).setup().get()
        Screen(failed).await("Please check what you entered")
        Screen(failed).click("Cancel")
        assertTrue(failed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).resultCode)
        // Even a cancelled flow returns its resultData extra.
        assertTrue(shadowOf(failed).resultIntent.hasExtra("resultData"))
        server.shutdown()
    }
}
