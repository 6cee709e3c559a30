package ru.evtatia.sdk.auth.acceptTerms

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.SignInFlow
import ru.evtatia.sdk.auth.await
import ru.evtatia.sdk.auth.click

/** Accepting the terms of an account that has not, from the launcher's Sign in item. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsTest {

    @Test
    fun acceptingGoesOnAndAnAcceptanceTheServerRefusesShowsItsText() {
        val flow = SignInFlow("maria")
        await("Terms of use")
        click("Accept")
        await("app.security asks for access to your account")

        flow.auth.onBackPressedDispatcher.onBackPressed()
        click("Accept")
        await("Please check what you entered")
    }
}
