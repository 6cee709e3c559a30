/*
 * End-of-flow tests for the auth activity, written with the package's shared helpers: typing into
 * Screen, clicking labels, awaiting texts and reading the result code through awaitFinished. The
 * first test signs in with a login and password and allows access, then checks both the access
 * token in the result and what the launcher shows. The second test uses startWithServer with a
 * lambda that can replace the server's answer to authorization requests. It makes the first answer
 * "still working" and the second a 503, then checks that each one can be retried. The third test
 * opens the support options of a failed process and checks the intents they start.
 */
package ru.evtatia.sdk.auth.finishing

import android.app.Activity
import android.content.Intent
import app.security.Screen
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.SignInFlow
import ru.evtatia.sdk.auth.await
import ru.evtatia.sdk.auth.awaitFinished
import ru.evtatia.sdk.auth.click
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthResult
import ru.evtatia.sdk.auth.startWithServer

/** The end of a process: signed in after the user allows access, or its failure and the ways to reach support. */
@RunWith(RobolectricTestRunner::class)
class FinishingTest {

    @Test
    fun aLoginAndItsPasswordLeadToTheAccessRequestAndAllowingItSignsTheLauncherIn() {
        val flow = SignInFlow()
        val screen = Screen(flow.auth)
        await("E-mail, phone or login")
        screen.type("E-mail, phone or login", "anna")
        click("Continue")
        await("Enter your password")
        screen.type("Password", "Secret12")
        click("Sign in")
        // After signing in, the test expects a "Continue" step and then the access request with
        // "Allow".
        click("Continue")
        click("Allow")
        assertEquals(Activity.RESULT_OK, awaitFinished(flow.auth))
        // The result intent must carry an AuthResult under "authResult" whose access token is not
        // blank.
        assertTrue(shadowOf(flow.auth).resultIntent.getParcelableExtra<AuthResult>("authResult")!!.accessToken.isNotBlank())
        assertEquals("Sign in: signed in", flow.launcherResult())
    }

    @Test
    fun aRequestStillWorkedOnOrFailedIsTriedAgain() {
        // An atomic counter, because the lambda runs on the server's thread while the test reads
        // nothing but the screen.
        val answers = AtomicInteger()
        val (auth, server) = startWithServer("anna") {
            if (!it.path!!.endsWith("/authorization")) {
                null
            } else when (answers.incrementAndGet()) {
                1 -> MockResponse().setResponseCode(202).setBody("""{"retryAfter":5}""")
                2 -> MockResponse().setResponseCode(503)
                else -> null
            }
        }
        click("Continue")
        click("Allow")
        await("Still working on it. Please try again in a moment")
        // Continue sends the second authorization request, which gets the 503 and leads to the
        // generic failure text.
        click("Continue")
        await("Something went wrong. Please try again")
        // Try again sends the third request, which the lambda does not answer, and the flow then
        // finishes with RESULT_OK.
        click("Try again")
        assertEquals(Activity.RESULT_OK, awaitFinished(auth))
        server.shutdown()
    }

    @Test
    fun aFailedProcessOffersSupportByPhoneAndEmailAndCloses() {
        val flow = SignInFlow("oleg")
        await("The account can't be signed in to. Please contact support")
        click("Contact support")
        click("Call +7 800 000-00-00")
        // nextStartedActivity takes the oldest started intent off the queue, so the e-mail intent
        // read below is the next one after the dial intent.
        val call = shadowOf(flow.auth).nextStartedActivity
        // Comparing pairs checks the action and the number in one assertion; the number is the
        // scheme-specific part of the dial URI.
        assertEquals(Intent.ACTION_DIAL to "+7 800 000-00-00", call.action to call.data!!.schemeSpecificPart)
        click("Write an e-mail")
        val letter = shadowOf(flow.auth).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "support@security.example", letter.action to letter.data!!.schemeSpecificPart)
        click("Close")
        // Closing the failure leaves without a result, so the code is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, awaitFinished(flow.auth))
        flow.close()
    }
}
