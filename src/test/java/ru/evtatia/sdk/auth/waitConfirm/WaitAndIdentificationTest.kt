/*
 * Runs two auth screens in Robolectric, each set directly as a ComponentActivity's Compose content
 * under YooTheme. The identification screen becomes the only destination of a one-route nav host
 * wired to real navigation actions, and pressing back must leave the activity finished and
 * cancelled. The wait sheet gets a deadline 90 seconds ahead; the test checks its countdown text
 * and counts how often it calls its dismiss callback, first from a click and then when the time
 * runs out. Each test instance builds and owns one activity through the controller.
 */
package ru.evtatia.sdk.auth.waitConfirm

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.await
import ru.evtatia.sdk.auth.awaitFinished
import ru.evtatia.sdk.auth.click
import ru.evtatia.sdk.auth.identification.presentation.IdentificationScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.stillAnimations
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.auth.windowTexts
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The screens that no stand-in answer opens: the wait on the e-mail code step (the server still
 * working on a request) and the identification info, each shown as a step shows it, in an activity of its own.
 */
@RunWith(RobolectricTestRunner::class)
class WaitAndIdentificationTest {

    /**
     * stillAnimations() is called before the activity is built; setup() takes the activity through
     * create, start and resume, so content can be set at once.
     */
    private val controller = stillAnimations().let { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    private val activity = controller.get()

    /** [route] in a nav host of the flow's own kind, whose first step it is. */
    private fun showStep(route: AuthRoute, screen: @androidx.compose.runtime.Composable (AuthNavigationActions) -> Unit) = activity.setContent {
        YooTheme {
            val navController = rememberNavController()
            // The router gets this same activity and a fresh ResultData, so the navigation actions
            // act on the activity under test.
            val navigationActions = AuthNavigationActions(navController, AuthRouter(activity, ResultData()))
            // "step" is the start and only route, so the back stack holds nothing behind the
            // screen.
            NavHost(navController, startDestination = "step") { composable("step") { screen(navigationActions) } }
        }
    }

    @Test
    fun identificationInfoGoesBack() {
        showStep(AuthRoute.IdentificationInfo) { IdentificationScreen(it::back) }
        await("Identification")
        activity.onBackPressedDispatcher.onBackPressed()
        // RESULT_CANCELED is the result an activity finishes with when nothing set a result, so
        // back must end the activity without setting one.
        assertEquals(Activity.RESULT_CANCELED, awaitFinished(activity))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theWaitCountsDownAndEndsWhenItsTimeComes() {
        // Counts calls of the sheet's dismiss callback, from the OK click and from the deadline.
        var dismissed = 0
        activity.setContent {
            YooTheme {
                // With the deadline 90 s ahead and a fraction of a second gone before the first
                // frame, the countdown first shows 89 s, that is "Time left: 1 min 29 s".
                WaitConfirmationBottomSheet(WaitConfirmationBottomSheetData(OffsetDateTime.now().plusSeconds(90)), rememberModalBottomSheetState()) { dismissed++ }
            }
        }
        await("Time left: 1 min 29 s")
        // The 30 000 ms here matches the next expected text: 89 s − 30 s = 59 s.
        windowTexts(30_000)
        await("Time left: 59 s")
        // The OK click is expected to call the dismiss callback exactly once.
        click("OK")
        assertEquals(1, dismissed)
        // Another 60 s takes the countdown past zero (59 − 60 < 0), and the sheet is expected to
        // dismiss itself with no click, bringing the count to 2.
        windowTexts(60_000)
        assertEquals(2, dismissed)
        // The activity is destroyed at the end of the test.
        controller.destroy()
    }
}
