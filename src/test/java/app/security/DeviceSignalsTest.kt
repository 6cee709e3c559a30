package app.security

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.antifraud.AntifraudServer

/** The launcher's "Device signals": the session that the app's start set going, and what the server holds after an upload. */
@RunWith(RobolectricTestRunner::class)
class DeviceSignalsTest {

    @Test
    fun deviceSignalsShowTheStartedSessionAndTheServersHoldings() {
        AntifraudServer.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val uploads = AntifraudServer.uploads.size
        Screen(launcher).click("Device signals")
        val end = System.currentTimeMillis() + 10_000
        var line: String? = null
        while (line == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            line = Screen(launcher).texts().firstOrNull { it.startsWith("Device signals: session") }
        }
        println(line)
        assertTrue(line!!.contains("active true, level ERROR"))
        assertTrue(line.contains("\"uploads\":${uploads + 1}"))
    }
}
