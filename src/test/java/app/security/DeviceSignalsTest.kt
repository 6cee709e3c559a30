package app.security

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.antifraud.AntifraudServer

/** The launcher's "Device signals": the session that the app's start set going, and what the server holds after an upload; its setters. */
@RunWith(RobolectricTestRunner::class)
class DeviceSignalsTest {

    private fun LauncherActivity.lineAfterClick(item: String, prefix: String): String {
        Screen.releaseComposeDispatchers()
        Screen(this).click(item)
        val end = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            Screen(this).texts().firstOrNull { it.startsWith(prefix) }?.let { return it }
        }
        error("no line $prefix")
    }

    @Test
    fun deviceSignalsShowTheStartedSessionAndTheServersHoldings() {
        AntifraudServer.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val uploads = AntifraudServer.uploads.size
        val line = launcher.lineAfterClick("Device signals", "Device signals: session")
        println(line)
        assertTrue(line.contains("active true, level ERROR"))
        // The collectors' own uploads may come in between, so the server holds at least this one more.
        assertTrue(Regex("\"uploads\":(\\d+)").find(line)!!.groupValues[1].toInt() > uploads)
    }

    @Test
    fun theLauncherClosesTheSignalSessionAndSendsAConsent() {
        AntifraudServer.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.lineAfterClick("Close the signal session", "Signal session closed").endsWith("true"))
        assertTrue(launcher.lineAfterClick("Send consent", "Consent sent").endsWith("true"))
    }
}
