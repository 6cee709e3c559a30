/*
 * Checks that the manifest makes LauncherActivity the app's launcher, and that the launcher,
 * started through that resolved intent with every stub server running, shows a "Security" item on
 * its Compose screen. The test also prints the screen's texts and the path of a PNG of the screen.
 */
package app.security

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.antifraud.AntifraudServer
import stubs.kassa.KassaServer
import stubs.signin.SignInServer
import stubs.spay.SpayGateway
import stubs.twofa.TwoFaServer

/** The app's start: the launcher as the manifest declares it, and what its screen shows (also the README's start command). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherActivityTest {

    @Test
    fun launcherShowsTheAppsFlows() {
        // This runs before any Compose work, so the dispatchers are not left waiting on messages
        // that an earlier test dropped.
        Screen.releaseComposeDispatchers()
        // Every stub is started before the activity is built, so the launcher has a server to
        // reach for each flow it lists.
        SpayGateway.start()
        AntifraudServer.start()
        SignInServer.start()
        TwoFaServer.start()
        KassaServer.start()
        val context = RuntimeEnvironment.getApplication()
        // The intent is the one the home screen sends: ACTION_MAIN with CATEGORY_LAUNCHER, limited
        // to this package.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The !! fails the test when no activity in the manifest answers the launcher intent.
        val component = context.packageManager.resolveActivity(launch, 0)!!.activityInfo
        assertEquals(LauncherActivity::class.java.name, component.name)
        // The resolved class is loaded by name and started with the same intent, so the test runs
        // exactly what the manifest names.
        val activity = Robolectric.buildActivity(Class.forName(component.name).asSubclass(LauncherActivity::class.java), launch).setup().get()
        val screen = Screen(activity)
        val texts = screen.texts()
        println("Launcher screen:\n" + texts.joinToString("\n") { "  $it" })
        println("Screenshot: " + screen.writePng("launcher").path)
        assertTrue(texts.contains("Security"))
    }
}
