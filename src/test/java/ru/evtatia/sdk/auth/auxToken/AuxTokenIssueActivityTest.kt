/*
 * Robolectric tests for AuxTokenIssueActivity, run two ways. The first test presses the launcher's
 * "Aux token" item, builds the activity from the intent the launcher started for a result, waits
 * for it to finish, and hands the result back to the launcher. The second test runs its own
 * MockWebServer. While the local `failing` flag is set, that server answers 503; otherwise it
 * hands requests to SignInDispatcher. Each activity in that test is opened directly with a Config
 * that points at the server, so a failure, a retry and a refusal can be checked one after another.
 */
package ru.evtatia.sdk.auth.auxToken

import android.app.Activity
import android.content.Intent
import app.security.LauncherActivity
import app.security.Screen
import java.net.InetAddress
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
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Origin
import stubs.signin.SignInDispatcher
import stubs.signin.SignInServer

/** The aux token from the launcher's item, and what the screen does when the server does not issue it. */
@RunWith(RobolectricTestRunner::class)
class AuxTokenIssueActivityTest {

    /**
     * Idles the main looper, checks `done`, then sleeps 25 ms, for up to 4,800 rounds, which is
     * about two minutes of sleeping. Idling before each check runs work that background calls have
     * posted to the main thread; the sleep gives those calls time to progress.
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(4_800) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        fail("Never came: $what")
    }

    @Test
    fun launcherItemGetsTheIssuedToken() {
        Screen.releaseComposeDispatchers()
        SignInServer.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screen(launcher).click("Aux token")
        // This same intent object is passed to receiveResult below, so the launcher can match the
        // reply to the request it made.
        val request = shadowOf(launcher).nextStartedActivityForResult.intent

        val issue = Robolectric.buildActivity(AuxTokenIssueActivity::class.java, request).setup().get()
        // The activity finishing is taken as the sign that it has set its result.
        await("the token") { issue.isFinishing }

        // The `!!` fails the test if the result carries no "auxToken" extra.
        val token = shadowOf(issue).resultIntent.getStringExtra("auxToken")!!
        assertEquals(Activity.RESULT_OK, shadowOf(issue).resultCode)
        // Robolectric does not pass results between activities the test built itself, so the
        // issuer's code and intent are delivered to the launcher by hand.
        shadowOf(launcher).receiveResult(request, shadowOf(issue).resultCode, shadowOf(issue).resultIntent)
        assertTrue(Screen(launcher).texts().contains("Aux token: $token"))
    }

    @Test
    fun refusalIsShownWithRetryAndCloseLeavesWithoutAToken() {
        // A local var captured by the dispatcher below. Flipping it changes the answers for later
        // requests without restarting the server.
        var failing = true
        val signIn = SignInDispatcher()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // While `failing` is set, every request gets 503, whatever its path.
                override fun dispatch(request: RecordedRequest) = if (failing) MockResponse().setResponseCode(503) else signIn.dispatch(request)
            }
            // Port 0 makes the server pick a free port on the loopback address.
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        fun open(scopes: List<String>): AuxTokenIssueActivity {
            val intent = Intent(Intent.ACTION_MAIN).putExtra("config", Config(server.url("/").toString(), "ua", Origin.WALLET, accessToken = "t-1"))
                .putStringArrayListExtra("scopes", ArrayList(scopes)).putExtra("sessionId", "s-1")
            return Robolectric.buildActivity(AuxTokenIssueActivity::class.java, intent).setup().get()
        }

        val retried = open(listOf("profile"))
        await("the failure") { Screen(retried).texts().contains("Something went wrong. Please try again") }
        // The flag must flip before the click, so that the retried request reaches
        // SignInDispatcher instead of the 503.
        failing = false
        Screen(retried).click("Try again")
        await("the token") { retried.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(retried).resultCode)

        // With `failing` already false, the test expects an empty scope list to be refused by the
        // dispatcher and to show the input-check text.
        val closed = open(emptyList())
        await("the refusal") { Screen(closed).texts().contains("Please check what you entered") }
        closed.onBackPressedDispatcher.onBackPressed()
        // The check follows the back press with no waiting: leaving has to finish the activity at
        // once, with RESULT_CANCELED and no token.
        assertTrue(closed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).resultCode)
        server.shutdown()
    }
}
