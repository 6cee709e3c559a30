/*
 * Account choice tests. The first test picks an account from the login's list and expects the
 * access request. It then goes back, asks for a new account, and expects the refusal text. The
 * second test has startWithServer's lambda answer every "/account" request with a 400
 * ProcessExpired error, then expects "Leave" to cancel the flow.
 */
package ru.evtatia.sdk.auth.select

import android.app.Activity
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.SignInFlow
import ru.evtatia.sdk.auth.await
import ru.evtatia.sdk.auth.click
import ru.evtatia.sdk.auth.startWithServer

/** Choosing one of the login's accounts, from the launcher's Sign in item. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {

    @Test
    fun theChosenAccountGoesOnAndAnAnswerTheServerRefusesShowsItsText() {
        val flow = SignInFlow("ivan")
        await("Ivan Petrov, business")
        click("Ivan Petrov")
        await("app.security asks for access to your account")

        // Back returns from the access request to the account list, where "Create a new account"
        // is offered.
        flow.auth.onBackPressedDispatcher.onBackPressed()
        click("Create a new account")
        await("Please check what you entered")
    }

    @Test
    fun anExpiredProcessOffersToLeaveIt() {
        val (auth, server) = startWithServer("ivan") {
            // Only paths ending in "/account" get the expired error; the lambda returns null for
            // every other request.
            if (it.path!!.endsWith("/account")) MockResponse().setResponseCode(400).setBody("""{"error":"ProcessExpired"}""") else null
        }
        click("Ivan Petrov")
        click("Leave")
        // Checked right after the click, so leaving must finish the activity at once, with
        // RESULT_CANCELED.
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).resultCode)
        server.shutdown()
    }
}
