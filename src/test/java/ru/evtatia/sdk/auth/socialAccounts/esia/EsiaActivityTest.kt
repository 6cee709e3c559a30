/*
 * Tests for EsiaActivity, started from the launcher's item. `startFromLauncher` returns the
 * launcher's request together with a controller, so that tests can drive the lifecycle.
 * `openedPage` reads the VIEW intent the activity started. `redirect` builds the answer from that
 * page's own redirect_uri and state, checks that the manifest routes it to EsiaActivity, and
 * delivers it as a new intent. `returnWithoutRedirect` only pauses and resumes the activity. The
 * tests cover success, the waiting state and its retry, a redirect that comes while waiting, and
 * the case where no activity can open the page.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.content.Intent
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
import java.util.concurrent.TimeUnit

/** ESIA sign-in from the launcher's item: the external page, the redirect back, and a return without it. */
@RunWith(RobolectricTestRunner::class)
class EsiaActivityTest {

    /**
     * Built once per test instance, as JUnit 4 creates a new one for each test.
     */
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /** Clicks the launcher's item and starts the EsiaActivity it asked for; returns its request. */
    private fun startFromLauncher(): Pair<Intent, ActivityController<EsiaActivity>> {
        Screen.releaseComposeDispatchers()
        Screen(launcher).click("ESIA sign-in")
        val request = shadowOf(launcher).nextStartedActivityForResult.intent
        // The launcher's request must name EsiaActivity explicitly.
        assertEquals(EsiaActivity::class.java.name, request.component!!.className)
        return request to Robolectric.buildActivity(EsiaActivity::class.java, request).setup()
    }

    /** The external sign-in page EsiaActivity opened. */
    private fun openedPage(esia: ActivityController<EsiaActivity>): Uri {
        // Idling first runs any launch of the page the activity posted. nextStartedActivity then
        // takes that intent off the queue, so a later call sees only pages opened after it.
        ShadowLooper.idleMainLooper()
        val page = shadowOf(esia.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        return page.data!!
    }

    /** The user comes back from the page without the redirect. */
    private fun returnWithoutRedirect(esia: ActivityController<EsiaActivity>) {
        // Pausing and resuming with no new intent is how a return from the page without a redirect
        // looks to the activity.
        esia.pause().resume()
        // Runs the main-thread work that is due within the next 500 ms of the shadow clock.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    private fun redirect(esia: ActivityController<EsiaActivity>, page: Uri): Uri {
        // The redirect echoes the redirect_uri and the state the activity put into the page, with
        // the code "c-1" added.
        val uri = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("code", "c-1").appendQueryParameter("state", page.getQueryParameter("state")).build()
        val deepLink = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving against the app's own manifest shows that a browser's deep link would reach
        // EsiaActivity; the `!!` fails the test if nothing resolves it.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(deepLink, 0)!!.activityInfo
        assertEquals(EsiaActivity::class.java.name, target.name)
        // The deep link goes to the existing instance as a new intent, between pause and resume.
        esia.pause().newIntent(deepLink).resume()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        return uri
    }

    @Test
    fun launcherItemSignsInThroughThePageAndShowsTheReturnedUri() {
        val (request, esia) = startFromLauncher()
        val page = openedPage(esia)
        assertEquals("esia.gosuslugi.ru", page.host)
        assertEquals("code", page.getQueryParameter("response_type"))

        val uri = redirect(esia, page)

        val result = shadowOf(esia.get())
        assertTrue(esia.get().isFinishing)
        // On the redirect path, the waiting text must not be shown.
        assertTrue(!Screen(esia.get()).texts().contains("Waiting for the ESIA sign-in"))
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result data is exactly the redirect URI that was delivered.
        assertEquals(uri, result.resultIntent.data)
        shadowOf(launcher).receiveResult(request, result.resultCode, result.resultIntent)
        assertTrue(Screen(launcher).texts().contains("ESIA sign-in: $uri"))
    }

    @Test
    fun returnWithoutRedirectShowsTheWaitingStateWhoseActionOpensThePageAgain() {
        val (_, esia) = startFromLauncher()
        val page = openedPage(esia)

        returnWithoutRedirect(esia)

        val screen = Screen(esia.get())
        assertTrue(screen.texts().contains("Waiting for the ESIA sign-in"))
        assertTrue(!esia.get().isFinishing)
        screen.click("Try again")
        // Try again must open the very same page URI, state included, and the activity must stay
        // open.
        assertEquals(page, openedPage(esia))
        assertTrue(!esia.get().isFinishing)
    }

    @Test
    fun redirectArrivingWhileWaitingStillFinishesWithIt() {
        val (_, esia) = startFromLauncher()
        val page = openedPage(esia)
        returnWithoutRedirect(esia)

        // A redirect that arrives after the waiting state has been shown still finishes the
        // activity with that URI.
        val uri = redirect(esia, page)

        assertEquals(Activity.RESULT_OK, shadowOf(esia.get()).resultCode)
        assertEquals(uri, shadowOf(esia.get()).resultIntent.data)
    }

    @Test
    fun withoutBrowserTheScreenSaysSoInsteadOfOpeningThePage() {
        // With checkActivities on, Robolectric throws when an intent resolves to no activity, so
        // the page's VIEW intent cannot be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val (_, esia) = startFromLauncher()
        ShadowLooper.idleMainLooper()

        assertTrue(Screen(esia.get()).texts().contains("No browser to open the sign-in page"))
        assertTrue(!esia.get().isFinishing)
    }
}
