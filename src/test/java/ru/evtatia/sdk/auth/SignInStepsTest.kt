package ru.evtatia.sdk.auth

import android.content.Intent
import app.security.LauncherActivity
import app.security.Screen
import java.net.InetAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.signin.SignInDispatcher

/** The sign-in steps from the launcher's item, against the sign-in stand-in: each step's good input and the mistakes it checks. */
@RunWith(RobolectricTestRunner::class)
class SignInStepsTest {

    private val login = "E-mail, phone or login"
    private val smsCode = "PhoneConfirmTestTags.smsCodeInput"
    private val mailCode = "ConfirmCodeInputView.input"

    /** The sign-in stand-in, on a port of this test's own so that no other run's stand-in answers. */
    private val server = MockWebServer().apply {
        dispatcher = SignInDispatcher()
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** The activities the test started: each is destroyed at its end, which stops what their screens run. */
    private val activities = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        activities.forEach { it.close() }
        ShadowLooper.idleMainLooper()
        server.shutdown()
    }

    /** A request to the stand-in itself: its accounts, and the codes it sent. */
    private fun server(path: String, body: String? = null): String {
        val request = Request.Builder().url(server.url(path)).header("X-Application-User-Agent", "test")
        if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    private fun codeSentTo(address: String) = JSONObject(server("/messages?to=" + address.replace("+", "%2B"))).getString("secret")

    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    /** The sign-in flow that the launcher's item starts, at its login step, against this test's stand-in. */
    private fun signIn(): Screen = Screen(start()).apply { await(login) }

    /** The activity that the launcher's "Sign in" starts. */
    private fun start(): AuthEntryActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).also(activities::add).setup().get()
        Screen(launcher).click("Sign in")
        val request = shadowOf(launcher).nextStartedActivityForResult.intent
        val config = request.getParcelableExtra<Config>("config")!!
        request.putExtra("config", Config(server.url("/").toString(), config.applicationUserAgent, config.origin, supportEmail = config.supportEmail))
        return Robolectric.buildActivity(AuthEntryActivity::class.java, request).also(activities::add).setup().get()
    }

    private fun Screen.submit(button: String, awaited: String) {
        click(button)
        await(awaited)
    }

    @Test
    fun loginOfAnAccountAsksItsPasswordThenANickname() {
        server("/accounts", """{"phone": "+79990001122", "password": "Secret12"}""")
        val screen = signIn()
        assertFalse(screen.enabled("Continue"))
        screen.type(login, "   ")
        screen.submit("Continue", "Please check what you entered")
        screen.type(login, "+7 999 000-11-22")
        screen.submit("Continue", "Enter your password")

        screen.type("Password", "Secret13")
        screen.submit("Sign in", "Wrong password. Attempts left: 2")
        screen.type("Password", "Secret12")
        screen.submit("Sign in", "Choose a nickname")

        screen.type("Nickname", "no way")
        screen.submit("Save", "A nickname is 3 to 32 letters, digits or underscores, not taken yet")
        screen.type("Nickname", "neo_1")
        screen.click("Save")
        // The account is known by its new nickname now.
        val again = signIn()
        again.type(login, "neo_1")
        again.submit("Continue", "Enter your password")
    }

    @Test
    fun passwordMissedThreeTimesLocksTheAccountAndOpensAnEmailToSupport() {
        server("/accounts", """{"phone": "+79990005566", "password": "Secret12"}""")
        val activity = start()
        val screen = Screen(activity)
        screen.await(login)
        screen.type(login, "+79990005566")
        screen.submit("Continue", "Enter your password")
        screen.type("Password", "Secret13")
        screen.submit("Sign in", "Wrong password. Attempts left: 2")
        screen.submit("Sign in", "Wrong password. One attempt left")
        screen.click("Sign in")
        val started = (1..400).firstNotNullOfOrNull { screen.texts(); shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(25) } }
        assertEquals(Intent.ACTION_SENDTO, started?.action)
        assertEquals("mailto:support@security.example", started?.dataString)
    }

    @Test
    fun registrationConfirmsPhoneAndEmailThenSetsAPassword() {
        val screen = signIn()
        screen.type(login, "new@mail.example")
        screen.submit("Continue", "Your phone number")
        screen.type("Phone number, Russia", "12345")
        assertFalse(screen.enabled("Get a code"))
        screen.type("Phone number, Russia", "9123456789")
        screen.submit("Get a code", "Enter the code from the SMS")
        val sms = codeSentTo("+79123456789")
        screen.type(smsCode, wrong(sms))
        screen.await("Wrong code")
        screen.type(smsCode, sms)
        screen.await("Your e-mail")

        screen.type("E-mail", "new@mail")
        screen.await("This is not an e-mail address")
        screen.type("E-mail", "new@mail.example")
        screen.submit("Continue", "Enter the code from the e-mail")
        val mail = codeSentTo("new@mail.example")
        screen.type(mailCode, wrong(mail))
        screen.await("Wrong code")
        screen.type(mailCode, mail)
        screen.await("New password")

        screen.type("Password", "secret")
        screen.type("Repeat the password", "secret")
        screen.submit("Save the password", "The password breaks a rule below")
        screen.type("Password", "Secret123")
        screen.submit("Save the password", "The passwords differ")
        screen.type("Repeat the password", "Secret123")
        screen.submit("Save the password", "Choose a nickname")
    }

    @Test
    fun forgottenPasswordIsRecoveredByTheAccountsPhone() {
        server("/accounts", """{"phone": "+79990003344", "password": "Secret12"}""")
        val screen = signIn()
        screen.type(login, "+79990003344")
        screen.submit("Continue", "Enter your password")
        screen.submit("Forgot your password?", "The account's phone number")
        screen.type("The account's phone number", "+79990009999")
        screen.submit("Get a code", "Please check what you entered")
        screen.type("The account's phone number", "+79990003344")
        screen.submit("Get a code", "Enter the code from the SMS")
        screen.type(smsCode, codeSentTo("+79990003344"))
        screen.await("New password")
        screen.type("Password", "Newpass12")
        screen.type("Repeat the password", "Newpass12")
        screen.submit("Save the password", "Your password is changed")

        screen.submit("Sign in", login)
        screen.type(login, "+79990003344")
        screen.submit("Continue", "Enter your password")
        screen.type("Password", "Newpass12")
        screen.submit("Sign in", "Choose a nickname")
    }
}
