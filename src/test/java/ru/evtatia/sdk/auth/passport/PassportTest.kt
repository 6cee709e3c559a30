/*
 * Tests for the profile, opened from the launcher's Profile item. The `profile` helper adds a user
 * to SignInServer, signs that user in through the auth activity, and returns the sign-in result to
 * the launcher. The launcher then asks for the profile, and the helper starts the profile activity
 * from that request. Every controller built goes into `controllers`, so that tearDown destroys all
 * of them after each test. The tests change the e-mail, bind an ESIA account only when the state
 * matches and then unbind it, and read the profile again after a load fails against their own
 * MockWebServer.
 */
package ru.evtatia.sdk.auth.passport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.security.LauncherActivity
import app.security.Screen
import java.net.InetAddress
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.awaitStarted
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.windowTexts
import ru.evtatia.sdk.auth.await
import ru.evtatia.sdk.auth.awaitFinished
import ru.evtatia.sdk.auth.click
import ru.evtatia.sdk.auth.stillAnimations
import stubs.signin.SignInServer

/** The profile from the launcher's item, against the sign-in stand-in: a change of the account through the sign-in steps, and what goes wrong. */
@RunWith(RobolectricTestRunner::class)
class PassportTest {

    /**
     * Each controller built in a test is added here, so that tearDown can destroy every activity,
     * including the launcher.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * This field initializer runs once per test, because JUnit 4 makes a new instance of the class
     * for each test method.
     */
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().also(controllers::add).get()

    @After
    fun tearDown() {
        // Idling after the destroys runs any work they posted before the next test starts.
        controllers.forEach { it.destroy() }
        ShadowLooper.idleMainLooper()
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup().also(controllers::add).get()

    /** A new user signs in through the launcher's Profile item, which then opens the profile with the access token it got. */
    private fun profile(nickname: String): Pair<Intent, AuthEntryActivity> {
        stillAnimations()
        SignInServer.start()
        SignInServer.addUser("""{"nickname": "$nickname", "password": "Secret12"}""")
        SignInServer.nextSignIn(nickname)
        Screen(launcher).click("Profile")
        // The launcher first asks for a sign-in; its Profile request only comes after this
        // sign-in's result is delivered.
        val signIn = shadowOf(launcher).nextStartedActivityForResult.intent
        val auth = start(signIn)
        click("Continue")
        click("Allow")
        awaitFinished(auth)
        // Handing the auth activity's result to the launcher makes it start the profile request,
        // which is read on the next line.
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, shadowOf(auth).resultIntent)
        val request = shadowOf(launcher).nextStartedActivityForResult.intent
        // The request is returned as well, so that a test can later give the profile's result back
        // to the launcher under that same request.
        return request to start(request)
    }

    @Test
    fun theProfileChangesTheEmailThroughTheEmailStepsAndTellsTheLauncher() {
        // The random suffix gives each run its own user and its own e-mail address.
        val nickname = "pp_" + UUID.randomUUID().toString().take(8)
        val (request, profile) = profile(nickname)
        val screen = Screen(profile)
        await(nickname)
        click("E-mail")
        click("Change")
        await("Your e-mail")
        screen.type("E-mail", "$nickname@mail.example")
        click("Continue")
        await("Enter the code from the e-mail")
        // The code field is addressed by the name "ConfirmCodeInputView.input". The code itself
        // comes from SignInServer's record of what it sent to that address.
        screen.type("ConfirmCodeInputView.input", SignInServer.codeSentTo("$nickname@mail.example"))
        await("Your e-mail $nickname@mail.example is added")
        click("Fine")
        await("$nickname@mail.example")
        profile.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, awaitFinished(profile))
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, shadowOf(profile).resultIntent)
        // After the profile's result is delivered, the launcher's last text reports the change.
        assertEquals("Profile: account changed", Screen(launcher).texts().last())
    }

    @Test
    fun anEsiaAccountIsBoundOnlyWithTheStateItsSignInWasStartedWithAndIsUnbound() {
        val (_, profile) = profile("pp_" + UUID.randomUUID().toString().take(8))
        // Runs one bind attempt. It opens ESIA's Bind, checks that EsiaActivity was started, and
        // builds the redirect from the parameters that activity got, with code "c-1" and the state
        // that `state` picks. It then returns that redirect as EsiaActivity's result.
        fun signIn(state: (EsiaOauthCodeParameters) -> String) {
            click("ESIA")
            click("Bind")
            val esia = awaitStarted(profile)
            assertEquals(EsiaActivity::class.java.name, esia.component!!.className)
            val parameters = esia.getParcelableExtra<EsiaOauthCodeParameters>("ru.evtatia.sdk.auth.esiaOauthCodeParameters")!!
            val redirect = Uri.parse(parameters.redirectUri).buildUpon().appendQueryParameter("code", "c-1")
                .appendQueryParameter("state", state(parameters)).build()
            shadowOf(profile).receiveResult(esia, Activity.RESULT_OK, Intent().setData(redirect))
        }
        // A state other than the one the bind started with must be refused.
        signIn { "another state" }
        await("Could not sign in with that service. Please start again")
        click("Close")
        // The state from the parameters themselves must lead to the bound account.
        signIn { it.state }
        await("Your account of ESIA is bound")
        click("Fine")
        await("Bound")
        click("ESIA")
        click("Unbind")
        // The other services' rows say "Not bound" all along: the ESIA row's "Bound" goes.
        assertTrue((1..4_800).any { !windowTexts(25).contains("Bound").also { Thread.sleep(25) } })
    }

    @Test
    fun anAccountThatDoesNotLoadSaysWhyAndIsReadAgain() {
        stillAnimations()
        val server = MockWebServer().apply {
            // MockWebServer serves queued responses in order, whatever the path: the first profile
            // load gets 503 and the retry gets the account.
            enqueue(MockResponse().setResponseCode(503))
            enqueue(MockResponse().setBody("""{"nickname": "neo", "socialAccounts": []}"""))
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        val config = Config(server.url("/").toString(), "app Android", Origin.WALLET, accessToken = "t-1")
        // The "profile" extra starts AuthEntryActivity directly at the profile, using the access
        // token in the Config.
        start(Intent(Intent.ACTION_MAIN).putExtra("config", config).putExtra("profile", true))
        await("Something went wrong. Please try again")
        click("Try again")
        await("neo")
        // takeRequest returns the first recorded request, the failed load, and it must already
        // carry the Config's token as a Bearer header.
        assertEquals("Bearer t-1", server.takeRequest().getHeader("Authorization"))
        server.shutdown()
    }
}
