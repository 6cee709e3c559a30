/*
 * Drives two-factor confirmation from the launcher to the result. setUp sets the animator scale to
 * zero and releases the Compose dispatchers. It then starts TwoFaServer and builds the launcher.
 * startFromLauncher clicks the item and takes the intent the launcher started for a result. It
 * registers a process for that intent's processId and starts EntryPointActivity with the intent.
 * Tests wait for texts with waitFor, which idles the looper, and enter the code the server holds.
 * They then check the activity's result code, and through launcherShows, the line the launcher
 * prints for it.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.provider.Settings
import app.security.LauncherActivity
import app.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.twofa.TwoFaServer
import java.util.concurrent.TimeUnit

/** Two-factor confirmation from the launcher's item, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EntryPointActivityTest {

    /**
     * These fields are set by setUp and startFromLauncher; every test calls startFromLauncher
     * before using request, processId or activity.
     */
    private lateinit var launcher: LauncherActivity
    private lateinit var request: Intent
    private lateinit var processId: String
    private lateinit var activity: EntryPointActivity

    /** Without animations, as a device set so for tests: the spinners would otherwise ask for frames forever. */
    @Before
    fun setUp() {
        // An animator duration scale of 0 makes the spinners finish at once instead of asking for
        // frames forever.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Screen.releaseComposeDispatchers()
        TwoFaServer.start()
        launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    /** Clicks the launcher's item; the server learns the process with [process]'s ways, then the activity starts with the request as [host] hands it on. */
    private fun startFromLauncher(process: TwoFaServer.Process, host: (Intent) -> Intent = { it }): Screen {
        Screen(launcher).click("Two-factor confirmation")
        // The launcher starts the flow for a result; host can rewrite the intent before the
        // activity is built from it.
        request = host(shadowOf(launcher).nextStartedActivityForResult.intent)
        assertEquals(EntryPointActivity::class.java.name, request.component!!.className)
        @Suppress("DEPRECATION")
        processId = request.getParcelableExtra<Config>("config")!!.processId
        TwoFaServer.addProcess(processId, process)
        activity = Robolectric.buildActivity(EntryPointActivity::class.java, request).setup().get()
        return Screen(activity)
    }

    /** Lets the server answer and the screen settle until it shows [text]. */
    private fun Screen.waitFor(text: String): Screen {
        // At most 6000 rounds of a 20 ms real sleep and 100 ms of main looper time, so roughly two
        // minutes of real time before it gives up.
        repeat(6_000) {
            if (text in texts()) return this
            Thread.sleep(20)
            // The real sleep gives the server thread time to answer; idling the looper for 100 ms
            // runs the posted callbacks and moves timers on.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("No \"$text\" in ${texts()}")
    }

    /**
     * Polls the same way as waitFor, until the activity is finishing.
     */
    private fun waitUntilFinishing() {
        repeat(6_000) {
            if (activity.isFinishing) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("The activity did not finish")
    }

    private fun launcherShows(): List<String> {
        // Delivers the activity's result code and intent to the launcher as the answer to request,
        // so the launcher's texts then include its result line.
        shadowOf(launcher).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        return Screen(launcher).texts()
    }

    @Test
    fun rightSmsCodeConfirmsAndTheLauncherShowsIt() {
        val screen = startFromLauncher(TwoFaServer.Process(listOf("SMS", "EMAIL")))
        // SMS is first in the process's list, so the flow opens on the SMS code screen showing the
        // phone.
        screen.waitFor("We sent it to +7 900 000-00-00")

        // Entering the full SMS code confirms without any button.
        screen.enter(TwoFaServer.code(processId)!!)

        waitUntilFinishing()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(launcherShows().contains("Two-factor confirmation: confirmed"))
    }

    @Test
    fun wrongSmsCodeShowsItsErrorAndANewCodeAfterTheTimerConfirms() {
        // resendSeconds = 1 makes a new code available after one second.
        val screen = startFromLauncher(TwoFaServer.Process(listOf("SMS"), resendSeconds = 1))
        screen.waitFor("Enter the code from the SMS")
        val first = TwoFaServer.code(processId)!!

        // A six-digit code that cannot equal the first.
        screen.enter(if (first == "000000") "111111" else "000000")

        // A wrong code leaves the activity open and shows the attempts that remain.
        screen.waitFor("Wrong code. Attempts left: 2")
        assertFalse(activity.isFinishing)
        // Waits one real second, the process's resendSeconds, before looking for the resend
        // action.
        Thread.sleep(1000)
        screen.waitFor("Send a new code").click("Send a new code")
        screen.waitFor("Enter the code from the SMS")
        // Sleeps only while the server still holds the first code; once a new code is issued, the
        // remaining rounds pass without sleeping.
        repeat(6_000) { if (TwoFaServer.code(processId) == first) Thread.sleep(20) }
        screen.enter(TwoFaServer.code(processId)!!)
        waitUntilFinishing()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun velocityCheckShowsItsOwnScreenWhoseActionLeaves() {
        // startsLeft = 0 makes the server refuse to start a session, which leads to the velocity
        // check screen.
        val screen = startFromLauncher(TwoFaServer.Process(listOf("SMS"), startsLeft = 0))

        screen.waitFor("Too many attempts").click("Back")

        // Back finishes the activity at once with RESULT_CANCELED, and the launcher reports that
        // as cancelled.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(launcherShows().contains("Two-factor confirmation: cancelled"))
    }

    @Test
    fun emailCodeIsSentWithTheConfirmButton() {
        // EMAIL is first, so the flow opens on the email code screen.
        val screen = startFromLauncher(TwoFaServer.Process(listOf("EMAIL", "SMS")))
        screen.waitFor("We sent it to user@example.com")

        screen.enter(TwoFaServer.code(processId)!!)
        // Unlike the SMS screen, the email code is sent only when "Confirm" is clicked.
        screen.click("Confirm")

        waitUntilFinishing()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun digitsOfTheCallingNumberConfirm() {
        // For a phone call, the code is the last 4 digits of the calling number.
        val screen = startFromLauncher(TwoFaServer.Process(listOf("PHONE_CALL")))
        screen.waitFor("Enter the last 4 digits of the number that calls +7 900 000-00-00")

        screen.enter(TwoFaServer.code(processId)!!)

        waitUntilFinishing()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun phoneCallMovesOnToTheNextWay() {
        val screen = startFromLauncher(TwoFaServer.Process(listOf("PHONE_CALL", "EMAIL")))
        screen.waitFor("We are calling you")

        // The next way in the list is EMAIL, so the email screen follows and the activity stays
        // open.
        screen.click("Confirm another way")

        screen.waitFor("We sent it to user@example.com")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun helpDescribesTheSmsAndLeadsBackToTheCodeWhoseBackCancels() {
        val screen = startFromLauncher(TwoFaServer.Process(listOf("SMS")))
        screen.waitFor("Enter the code from the SMS").click("Didn't get the code?")

        screen.waitFor("The SMS did not come").click("Back to the code")

        screen.waitFor("Enter the code from the SMS")
        // The help screen is gone once the flow is back on the code screen.
        assertFalse("The SMS did not come" in screen.texts())
        // Back on the code screen finishes the activity without RESULT_OK.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun helpActionThatTheHostHidesStaysHiddenWhenTheRequestIsParcelled() {
        // The host rewrites the Config with the help action hidden and writes the intent to a
        // Parcel. It reads back a new Intent, so the flag must survive being parcelled.
        val screen = startFromLauncher(TwoFaServer.Process(listOf("SMS"))) { sent ->
            @Suppress("DEPRECATION")
            val config = sent.getParcelableExtra<Config>("config")!!
            sent.putExtra("config", Config(config.merchantToken, config.processId, confirmationHelpActionVisible = false))
            // setDataPosition(0) rewinds the parcel so that createFromParcel reads from its start;
            // the parcel is recycled after reading.
            val parcel = Parcel.obtain().apply { sent.writeToParcel(this, 0); setDataPosition(0) }
            Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        }
        screen.waitFor("Enter the code from the SMS").click("Didn't get the code?")

        screen.waitFor("The SMS did not come")
        // With the flag false, the help screen has no way back to the code.
        assertFalse("Back to the code" in screen.texts())
    }
}
