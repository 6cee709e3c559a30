/*
 * Drives the code screen. open() clicks "Pay with code" and starts AuthComposeHost with the intent
 * the launcher sent. It then waits for "Enter the code". Tests read the code the KassaServer
 * issued last and enter wrong or right codes. They then follow the attempts counter, the resend
 * timer and the host's result.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import android.app.Activity
import app.security.Screen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.evtatia.sdk.kassa.payments.await
import ru.evtatia.sdk.kassa.payments.endActivities
import ru.evtatia.sdk.kassa.payments.launch
import ru.evtatia.sdk.kassa.payments.result
import ru.evtatia.sdk.kassa.payments.started
import stubs.kassa.KassaServer

/** The code screen, opened from the launcher's "Pay with code", against the payments server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentAuthTest {

    @After
    fun tearDown() = endActivities()

    /**
     * Set only by open(), so every test must call open() before using host or screen.
     */
    private lateinit var host: AuthComposeHost
    private lateinit var screen: Screen

    private fun open() {
        val (launcher, _) = launch("Pay with code")
        val intent = await("the code screen") { shadowOf(launcher.get()).nextStartedActivity }
        host = started(AuthComposeHost::class.java, intent)
        screen = Screen(host)
        screen.result("Enter the code")
    }

    /**
     * Gives a four-digit code that cannot equal code: "1111" when code is "0000", otherwise
     * "0000".
     */
    private fun wrong(code: String) = if (code == "0000") "1111" else "0000"

    @Test
    fun aWrongCodeShowsItsErrorANewCodeWaitsForItsTimerAndTheRightOneAuthorises() {
        open()
        val first = KassaServer.lastCode()
        screen.enter(wrong(first))
        screen.result("Wrong code, attempts left: 2")
        // While the countdown runs, its line starts with "00:1"; clicking it must not issue a new
        // code, as the next assertion checks.
        screen.click(screen.result("A new code in 00:1"))
        assertEquals(first, KassaServer.lastCode())
        // Moving the shadow clock 15 seconds lets the countdown run out, so "Send a new code"
        // appears.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15))
        screen.click(screen.result("Send a new code"))
        // Waits for the server to issue a code that differs from the first.
        val second = await("a new code") { KassaServer.lastCode().takeIf { it != first } }
        screen.result("Enter the code")
        screen.enter(second)
        // The host finishing with RESULT_OK is the authorised outcome.
        await("the result") { host.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    @Test
    fun threeWrongCodesFailTheAuthorisationAndItStartsAgain() {
        open()
        val code = KassaServer.lastCode()
        // Each wrong code lowers the attempts shown from 2 to 1, and the third wrong code ends in
        // the failure line.
        for (shown in listOf("Wrong code, attempts left: 2", "Wrong code, attempts left: 1", "The payment could not be confirmed")) {
            screen.enter(wrong(code))
            screen.result(shown)
        }
        screen.click(screen.result("Try again"))
        // "Try again" starts over, so the server issues a code other than the one spent.
        await("a new code") { KassaServer.lastCode().takeIf { it != code } }
        assertTrue(screen.result("Enter the code").isNotEmpty())
    }
}
