/*
 * Walks the sign-in steps through the UI of flows started from the launcher's item, against the
 * server SignInServer runs, with users added per test. Each test types into fields found by label
 * or test tag, clicks, then waits for the text that the next step or an error shows. The waits
 * poll window texts while requests run on other threads. Codes are read back from the server with
 * codeSentTo, and wrong changes every digit of one. Every flow started is kept in flows and closed
 * in tearDown.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import app.security.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.signin.SignInServer

/** The sign-in steps from the launcher's item, against the sign-in stand-in: each step's good input and the mistakes it checks. */
@RunWith(RobolectricTestRunner::class)
class SignInStepsTest {

    /**
     * The login field's label, also the text that marks the login step.
     */
    private val login = "E-mail, phone or login"
    /**
     * The two code inputs are matched by test tag instead of a visible label.
     */
    private val smsCode = "PhoneConfirmTestTags.smsCodeInput"
    private val mailCode = "ConfirmCodeInputView.input"

    /** The flows the test started: each is closed at its end, which stops what their screens run. */
    private val flows = mutableListOf<SignInFlow>().also { SignInServer.start() }

    @After
    fun tearDown() {
        // Destroying the activities closes sheets they left open, which would otherwise show up in
        // the next test's window texts.
        flows.forEach { it.close() }
        // Runs the main-looper work that the destroys posted.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Adds one to each digit modulo 10, so every position differs: 4719 becomes 5820, with 9
     * wrapping to 0.
     */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    /** The sign-in flow that the launcher's item starts. */
    private fun start(): AuthEntryActivity = SignInFlow().also(flows::add).auth

    /** The sign-in flow that the launcher's item starts, at its login step. */
    private fun signIn(): Screen = Screen(start()).also { await(login) }

    /**
     * click already waits for the button; the second wait is for the text that shows the step
     * answered.
     */
    private fun Screen.submit(button: String, awaited: String) {
        click(button)
        await(awaited)
    }

    @Test
    fun loginOfAnAccountAsksItsPasswordThenANickname() {
        // A user known only by phone, so the login leads to the password and then to choosing a
        // nickname.
        SignInServer.addUser("""{"phone": "+79990001122", "password": "Secret12"}""")
        val screen = signIn()
        // The button stays disabled while the field is empty.
        assertFalse(screen.enabled("Continue"))
        // Blanks are enough to enable Continue but are refused as bad input.
        screen.type(login, "   ")
        screen.submit("Continue", "Please check what you entered")
        // A formatted number is accepted and matched to the user's phone.
        screen.type(login, "+7 999 000-11-22")
        screen.submit("Continue", "Enter your password")

        screen.type("Password", "Secret13")
        // Each wrong password uses up one of the account's three attempts.
        screen.submit("Sign in", "Wrong password. Attempts left: 2")
        screen.type("Password", "Secret12")
        screen.submit("Sign in", "Choose a nickname")

        screen.type("Nickname", "no way")
        // The space falls outside the allowed characters, so the nickname is refused.
        screen.submit("Save", "A nickname is 3 to 32 letters, digits or underscores, not taken yet")
        screen.type("Nickname", "neo_1")
        // The consent screen marks the end of the steps.
        screen.submit("Save", "app.security asks for access to your account")
        // The account is known by its new nickname now.
        val again = signIn()
        // A second flow, kept in flows too, logs in by the nickname instead of the phone.
        again.type(login, "neo_1")
        again.submit("Continue", "Enter your password")
    }

    @Test
    fun passwordMissedThreeTimesLocksTheAccountAndOpensAnEmailToSupport() {
        SignInServer.addUser("""{"phone": "+79990005566", "password": "Secret12"}""")
        val activity = start()
        val screen = Screen(activity)
        await(login)
        screen.type(login, "+79990005566")
        screen.submit("Continue", "Enter your password")
        screen.type("Password", "Secret13")
        screen.submit("Sign in", "Wrong password. Attempts left: 2")
        // Nothing is retyped, so the same wrong password is sent again.
        screen.submit("Sign in", "Wrong password. One attempt left")
        // A plain click for the third miss, since the screen leaves for a mail app instead of
        // showing a text.
        screen.click("Sign in")
        // Polls up to 4,800 times, rendering the screen each round, until the activity starts
        // another; null.also sleeps 25 ms and keeps the search going.
        val started = (1..4_800).firstNotNullOfOrNull { screen.texts(); shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(25) } }
        // The locked account opens a mail-to intent addressed to support.
        assertEquals(Intent.ACTION_SENDTO to "support@security.example", started?.action to started?.data?.schemeSpecificPart)
    }

    @Test
    fun registrationConfirmsPhoneAndEmailThenSetsAPassword() {
        val activity = start()
        val screen = Screen(activity).also { await(login) }
        screen.type(login, "new@mail.example")
        // An unknown e-mail leads to registration, which asks for a phone first.
        screen.submit("Continue", "Your phone number")
        screen.type("Phone number, Russia", "12345")
        // Five digits are too few to enable the code request.
        assertFalse(screen.enabled("Get a code"))
        // Ten digits; the code then goes to the number with +7 in front, as codeSentTo below
        // expects.
        screen.type("Phone number, Russia", "9123456789")
        screen.submit("Get a code", "Enter the code from the SMS")
        // The help on a code that did not come asks support on the feedback page of the sign-in server's host.
        screen.submit("HelpItemTestTags.helpButton", "Check that the number is right and that the phone gets SMS, or ask for a new code once the timer ends")
        screen.click("Ask support")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://127.0.0.1:18401/page?id=536016#feedback", page.action to page.dataString)
        // Back returns from the help to the code input before the code is typed.
        activity.onBackPressedDispatcher.onBackPressed()
        val sms = SignInServer.codeSentTo("+79123456789")
        // Codes are checked as they are entered, with no submit step.
        screen.type(smsCode, wrong(sms))
        await("Wrong code")
        screen.type(smsCode, sms)
        await("Your e-mail")

        // A missing domain part is refused without leaving the step.
        screen.type("E-mail", "new@mail")
        await("This is not an e-mail address")
        screen.type("E-mail", "new@mail.example")
        screen.submit("Continue", "Enter the code from the e-mail")
        val mail = SignInServer.codeSentTo("new@mail.example")
        screen.type(mailCode, wrong(mail))
        await("Wrong code")
        screen.type(mailCode, mail)
        await("New password")

        screen.type("Password", "secret")
        screen.type("Repeat the password", "secret")
        screen.submit("Save the password", "The password breaks a rule below")
        // Secret123 passes the rules, but the repeat field still holds secret, so the two differ.
        screen.type("Password", "Secret123")
        screen.submit("Save the password", "The passwords differ")
        screen.type("Repeat the password", "Secret123")
        screen.submit("Save the password", "Choose a nickname")
    }

    @Test
    fun forgottenPasswordIsRecoveredByTheAccountsPhone() {
        SignInServer.addUser("""{"phone": "+79990003344", "password": "Secret12"}""")
        val screen = signIn()
        screen.type(login, "+79990003344")
        screen.submit("Continue", "Enter your password")
        // Recovery asks for the account's own phone; another number is refused below.
        screen.submit("Forgot your password?", "The account's phone number")
        screen.type("The account's phone number", "+79990009999")
        screen.submit("Get a code", "Please check what you entered")
        screen.type("The account's phone number", "+79990003344")
        screen.submit("Get a code", "Enter the code from the SMS")
        screen.type(smsCode, SignInServer.codeSentTo("+79990003344"))
        await("New password")
        screen.type("Password", "Newpass12")
        screen.type("Repeat the password", "Newpass12")
        screen.submit("Save the password", "Your password is changed")

        // After the change the flow returns to the login step, where the new password then signs
        // in.
        screen.submit("Sign in", login)
        screen.type(login, "+79990003344")
        screen.submit("Continue", "Enter your password")
        screen.type("Password", "Newpass12")
        screen.submit("Sign in", "Choose a nickname")
    }
}
