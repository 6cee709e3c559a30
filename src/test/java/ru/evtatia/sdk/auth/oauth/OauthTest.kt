package ru.evtatia.sdk.auth.oauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.SignInFlow
import ru.evtatia.sdk.auth.await
import ru.evtatia.sdk.auth.awaitStarted
import ru.evtatia.sdk.auth.click
import stubs.signin.SignInServer

/** Signing in with an outside service, from the launcher's Sign in item: the page it opens and where its answer leads. */
@RunWith(RobolectricTestRunner::class)
class OauthTest {

    /** Opens the outside service's page as a browser would, at [query], and hands where it sends the user back to the flow. */
    private fun SignInFlow.outsideSignIn(query: String) {
        val page = awaitStarted(auth)
        val back = SignInServer.outsidePage(page.data.toString() + query)
        shadowOf(auth).receiveResult(page, Activity.RESULT_OK, Intent().setData(Uri.parse(back)))
    }

    @Test
    fun anAccountThatNoUserConnectedGetsOneCreatedOrSignsInAnotherWay() {
        val flow = SignInFlow("oauth")
        flow.outsideSignIn("")
        await("This account of the service is not connected to any account")
        click("Create an account")
        await("Terms of use")

        flow.auth.onBackPressedDispatcher.onBackPressed()
        click("Create an account")
        await("Something went wrong. Please try again")
        click("Sign in another way")
        await("E-mail, phone or login")
    }

    @Test
    fun aDeclinedSignInFailsAndTryingAgainStartsOver() {
        val flow = SignInFlow("oauth")
        flow.outsideSignIn("?decline=1")
        await("Could not sign in with the service")
        click("Try again")
        await("E-mail, phone or login")
    }
}
