/*
 * Tests for SberIdActivity, started from the launcher's item. With no Sber ID app known to the
 * package manager, the activity opens a web page. The tests build the redirect from that page's
 * redirect_uri and state, check that the manifest routes the deep link back to SberIdActivity, and
 * deliver it as a new intent. Other tests cover a return without the redirect, an installed app
 * registered through a fake ResolveInfo, a missing browser, and an intent without parameters.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.security.LauncherActivity
import app.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** SberID from the launcher's item: Sber ID's page, the redirect back, and a return without it. */
@RunWith(RobolectricTestRunner::class)
class SberIdActivityTest {

    /**
     * Built per test instance, before any test body runs.
     */
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun startFromLauncher(): Pair<Intent, ActivityController<SberIdActivity>> {
        Screen.releaseComposeDispatchers()
        Screen(launcher).click("SberID")
        val request = shadowOf(launcher).nextStartedActivityForResult.intent
        // The controller is returned instead of the activity, so tests can pause it, resume it and
        // send it new intents.
        return request to Robolectric.buildActivity(SberIdActivity::class.java, request).setup()
    }

    /** The page SberIdActivity opened: Sber ID's web page, as no Sber ID app is installed. */
    private fun openedPage(sber: ActivityController<SberIdActivity>): Uri {
        // Idles first so that a posted launch of the page has run. The host check ties the page to
        // the web sign-in rather than the app.
        ShadowLooper.idleMainLooper()
        val page = shadowOf(sber.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("online.sberbank.ru", page.data!!.host)
        return page.data!!
    }

    @Test
    fun launcherItemSignsInThroughSberIdAndShowsTheReturnedUri() {
        val (request, sber) = startFromLauncher()
        val page = openedPage(sber)
        // The redirect echoes the page's redirect_uri and state, with the code "c-1" added.
        val uri = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("code", "c-1").appendQueryParameter("state", page.getQueryParameter("state")).build()
        val deepLink = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route this browsable deep link to SberIdActivity.
        assertEquals(SberIdActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)

        sber.pause().newIntent(deepLink).resume()
        ShadowLooper.idleMainLooper()

        // Delivering the redirect finishes the activity with exactly that URI as its result data.
        assertTrue(sber.get().isFinishing)
        assertEquals(uri, shadowOf(sber.get()).resultIntent.data)
        shadowOf(launcher).receiveResult(request, shadowOf(sber.get()).resultCode, shadowOf(sber.get()).resultIntent)
        assertTrue(Screen(launcher).texts().contains("SberID: $uri"))
    }

    @Test
    fun returnWithoutRedirectShowsTheWaitingStateWhoseRetryOpensSberIdAgain() {
        val (_, sber) = startFromLauncher()
        openedPage(sber)

        // Pausing and resuming without a new intent stands for returning without the redirect,
        // which shows the waiting state.
        sber.pause().resume()
        val screen = Screen(sber.get())
        assertTrue(screen.texts().contains("Waiting for the Sber ID sign-in"))
        screen.click("Try again")
        // Try again must start the web page again; openedPage repeats its checks on the new
        // intent.
        openedPage(sber)
    }

    @Test
    fun withTheSberIdAppInstalledItOpensTheAppInsteadOfThePage() {
        // A fake installed app for the app's own scheme. Registering it for that VIEW intent makes
        // the intent resolve, so the activity chooses the app over the web page.
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sber.id"; name = "SignIn" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sberbankidlogin://sberbankid")), app)
        val (_, sber) = startFromLauncher()
        ShadowLooper.idleMainLooper()

        val page = shadowOf(sber.get()).nextStartedActivity.data!!
        assertEquals("sberbankidlogin", page.scheme)
        // With the app, the redirect_uri is the app's own custom-scheme address.
        assertEquals("app.security://sber", page.getQueryParameter("redirect_uri"))
    }

    @Test
    fun withoutBrowserTheScreenSaysSoInsteadOfOpeningThePage() {
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // page cannot be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val (_, sber) = startFromLauncher()
        ShadowLooper.idleMainLooper()

        assertTrue(Screen(sber.get()).texts().contains("No browser to open the sign-in page"))
        assertTrue(!sber.get().isFinishing)
    }

    @Test
    fun withoutTheParametersItLeaves() {
        // An intent with no extras: the activity must leave at once with RESULT_CANCELED.
        val sber = Robolectric.buildActivity(SberIdActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        ShadowLooper.idleMainLooper()
        assertTrue(sber.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sber.get()).resultCode)
    }
}
