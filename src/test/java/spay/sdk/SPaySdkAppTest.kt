/*
 * Runs the SPay SDK as the Application started it, through the launcher's "SPay" item.
 * askFromLauncher opens LauncherActivity, clicks the item and polls the screen's texts for the
 * SDK's "SPay: " answer. The ready case also checks that the config store holds the STAGE key.
 * With no active network the answer must be NotReady with its message.
 */
package spay.sdk

import android.content.Context
import android.net.ConnectivityManager
import app.security.LauncherActivity
import app.security.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payment.spay.DataStoreKeyChecker
import payment.spay.SPaySdkConfigRepository

/** The SDK started by the Application, asked from the launcher's "SPay" item. */
@RunWith(RobolectricTestRunner::class)
class SPaySdkAppTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun askFromLauncher(): String {
        // Called before the activity is built in each test.
        Screen.releaseComposeDispatchers()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screen(launcher).click("SPay")
        // 12 000 rounds of idling the main looper and sleeping 10 ms bound the wait at about two
        // minutes.
        repeat(12_000) {
            ShadowLooper.idleMainLooper()
            Screen(launcher).texts().firstOrNull { it.startsWith("SPay: ") }?.let { return it }
            Thread.sleep(10)
        }
        // fail throws AssertionError, so the return after it only gives the function its String
        // type.
        fail("The SDK gave no answer")
        return ""
    }

    @Test
    fun launcherItemAnswersReadyOnceTheStartHasKeptItsConfig() {
        assertEquals("SPay: Ready", askFromLauncher())
        // The key check suspends, so it runs inside runBlocking.
        assertTrue(runBlocking { DataStoreKeyChecker(context).hasKey(SPaySdkConfigRepository.STAGE) })
    }

    @Test
    fun withoutANetworkTheSdkIsNotReady() {
        // A null active network means no connection for the SDK's check.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals("SPay: NotReady(message=No network connection)", askFromLauncher())
    }
}
