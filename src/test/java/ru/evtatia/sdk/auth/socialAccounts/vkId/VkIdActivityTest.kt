/*
 * Tests for VkIdActivity, started from the launcher's item. Choreographer frames are paused before
 * each test, so frames and delayed work run only when `frames()` moves the shadow clock by 100 ms.
 * `startFromLauncher` builds VkIdActivity and returns the VkIdOAuthActivity intent it started for
 * a result. The first test builds that OAuth activity, delivers a redirect carrying a token and
 * the page's uuid, and hands its result to VkIdActivity and then to the launcher. `finished`
 * checks that VkIdActivity is finishing, destroys it, and unpauses frames.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.security.LauncherActivity
import app.security.Screen
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.loading.presentation.VkIdOAuthActivity

/** VK ID from the launcher's item: VK ID's sign-in page, the redirect back with its token, and leaving it. */
@RunWith(RobolectricTestRunner::class)
class VkIdActivityTest {

    /** VkIdActivity's progress turns while VK ID is open: frames run only as the clock moves on. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Moves the paused clock forward 100 ms and runs every main-thread task due by then, frames
     * included.
     */
    private fun frames() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Built when the test instance is made, which is before pauseFrames runs.
     */
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /** Starts VkIdActivity from the launcher's item; returns its request, the activity and the VK ID sign-in it asked for. */
    private fun startFromLauncher(): Triple<Intent, ActivityController<VkIdActivity>, Intent> {
        Screen.releaseComposeDispatchers()
        // Runs frames the launcher has pending before its item is clicked.
        frames()
        Screen(launcher).click("VK ID")
        val request = shadowOf(launcher).nextStartedActivityForResult.intent
        val vkId = Robolectric.buildActivity(VkIdActivity::class.java, request).setup()
        frames()
        // VkIdActivity must have started VkIdOAuthActivity for a result by now.
        val signIn = shadowOf(vkId.get()).nextStartedActivityForResult.intent
        assertEquals(VkIdOAuthActivity::class.java.name, signIn.component!!.className)
        return Triple(request, vkId, signIn)
    }

    /** Once [vkId] has finished with its result, it leaves, and frames run as usual. */
    private fun finished(vkId: ActivityController<VkIdActivity>): VkIdActivity {
        frames()
        assertTrue(vkId.get().isFinishing)
        // The finished activity is taken through pause, stop and destroy before frames are
        // unpaused, and get() still returns it for reading its result.
        vkId.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        frames()
        return vkId.get()
    }

    @Test
    fun launcherItemSignsInWithVkIdAndShowsItsToken() {
        val (request, controller, signIn) = startFromLauncher()
        val oauth = Robolectric.buildActivity(VkIdOAuthActivity::class.java, signIn).setup()
        val page = shadowOf(oauth.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The redirect carries the token "st-1" and echoes the uuid the page was opened with.
        val redirect = Uri.parse(page.data!!.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("token", "st-1").appendQueryParameter("uuid", page.data!!.getQueryParameter("uuid")).build()
        val deepLink = Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route this deep link to VkIdOAuthActivity.
        assertEquals(VkIdOAuthActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)
        // The activity is paused and given the deep link with no resume, and it must already be
        // finishing when the check below runs.
        oauth.pause().newIntent(deepLink)
        assertTrue(oauth.get().isFinishing)

        // The OAuth activity's result reaches VkIdActivity under the intent it started.
        shadowOf(controller.get()).receiveResult(signIn, shadowOf(oauth.get()).resultCode, shadowOf(oauth.get()).resultIntent)
        val vkId = finished(controller)
        assertEquals(Activity.RESULT_OK, shadowOf(vkId).resultCode)
        shadowOf(launcher).receiveResult(request, shadowOf(vkId).resultCode, shadowOf(vkId).resultIntent)
        // The launcher shows the token it got from VkIdActivity's result.
        assertTrue(Screen(launcher).texts().contains("VK ID: st-1"))
    }

    @Test
    fun leavingVkIdLeavesWithoutAToken() {
        val (_, controller, signIn) = startFromLauncher()

        // A cancel with no data, as when the user leaves VK ID, must end VkIdActivity with
        // RESULT_CANCELED.
        shadowOf(controller.get()).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(finished(controller)).resultCode)
    }
}
