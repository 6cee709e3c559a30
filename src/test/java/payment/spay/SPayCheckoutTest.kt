/*
 * Runs the SDK's checkout end to end in Robolectric. Each test starts the gateway's stub with an
 * order, opens the checkout from the launcher, drives the bottom sheet's screens as a user would,
 * and then reads the result line the launcher shows. Calls go in this order: open builds the
 * launcher, and then RedirectActivity from the intent the launcher asked for. Next, screen waits
 * for a given fragment to be resumed on top. signInByPhone and confirmPayer take the user through
 * sign-in, biometrics and the BNPL offer. endActivities closes both activities after every test.
 */
package payment.spay

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.security.LauncherActivity
import app.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import stubs.antifraud.AntifraudServer
import stubs.spay.SpayGateway

/** The checkout, opened from the launcher's "SPay" item, against the gateway's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SPayCheckoutTest {

    /**
     * The controllers are kept so that endActivities can pause, stop and destroy the activities;
     * each getter reads the controller's activity on every use.
     */
    private lateinit var launcherController: org.robolectric.android.controller.ActivityController<LauncherActivity>
    private val launcher get() = launcherController.get()
    private lateinit var checkoutController: org.robolectric.android.controller.ActivityController<RedirectActivity>
    private val checkout get() = checkoutController.get()

    /**
     * Read live from the SDK's data contract on every use, so it gives whatever session the
     * checkout holds at that moment.
     */
    private val sessionId get() = (SPaySdkApp.instance.sdkComponent!!.dataContractProvider.get() as MerchantDataState).getSessionId()

    /** Runs the main looper until [probe] gives a value; the bound (two minutes of sleeps at least) is far above what a busy machine needs. */
    private fun <T> await(what: String, probe: () -> T?): T {
        // The looper is idled before each probe, so work posted since the last round runs first; a
        // null from the probe means "not yet".
        repeat(12_000) {
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** Opens the checkout of an order of [amount] kopecks from the launcher, as the user would. */
    private fun open(amount: Long) {
        // Released before anything is composed, since an earlier test may have ended with messages
        // still queued.
        Screen.releaseComposeDispatchers()
        SpayGateway.start()
        SpayGateway.addOrder("order-1", amount)
        launcherController = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The click only requests an activity; Robolectric records the intent instead of starting
        // it.
        Screen(launcher).click("SPay")
        val intent = await("the checkout to start") { shadowOf(launcher).nextStartedActivity }
        // The checkout is therefore built by hand from the recorded intent.
        checkoutController = Robolectric.buildActivity(RedirectActivity::class.java, intent).setup()
    }

    /** Ends the checkout and the launcher: the next test's checkout runs the SDK's one flow, which theirs would follow too. */
    @After
    fun endActivities() {
        // The guards cover tests that failed before open set the controllers.
        if (::checkoutController.isInitialized) checkoutController.pause().stop().destroy()
        if (::launcherController.isInitialized) launcherController.pause().stop().destroy()
        // Idling afterwards runs the work that the destroys posted.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The top screen is the last child fragment of the bottom sheet; the result is null while no
     * sheet is shown.
     */
    private fun current() = checkout.supportFragmentManager.fragments.filterIsInstance<SPayBottomSheetDialog>().firstOrNull()
        ?.childFragmentManager?.fragments?.lastOrNull()

    private inline fun <reified T : Fragment> screen(): T =
        try {
            // Only a resumed fragment counts, so its views exist and its listeners are set.
            await(T::class.java.simpleName) { current()?.takeIf { it is T && it.isResumed } as T? }
        } catch (e: AssertionError) {
            // On timeout, the message adds what the sheet and the launcher show, to tell where the
            // flow stopped.
            throw AssertionError(e.message + ", the checkout shows " + current() + " and " + Screen(launcher).texts())
        }

    private fun Fragment.click(id: Int) {
        // performClick runs the listener at once; idling then runs whatever it posted.
        requireView().findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * The wait ends when the first launcher text starting "SPay payment: " appears, and that whole
     * line is returned.
     */
    private fun result() = await("the checkout's result") { Screen(launcher).texts().firstOrNull { it.startsWith("SPay payment: ") } }

    /** The bank app, installed: it opens the SDK's sign-in link. */
    private fun installBankApp() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val bank = ComponentName("bank.app", "bank.app.Auth")
        // Robolectric's package manager then resolves VIEW intents with spaybank data to this
        // other package's activity.
        packages.addActivityIfNotPresent(bank)
        packages.addIntentFilterForActivity(bank, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("spaybank") })
    }

    /** Signs in by phone on the gateway's page, as the user would type the code sent by SMS. */
    private fun signInByPhone(phone: String) {
        enterPhone(phone)
        // The code is read from the stub's record for this session, as the SMS would bring it.
        submitPage(screen<PhoneAuthWebFragment>().binding.webPage) { SpayGateway.otpOf(sessionId)!! }
    }

    private fun enterPhone(phone: String) = screen<PhoneNumberFragment>().apply {
        // Setting the field's text goes through its digit and length filters, just as typed text
        // would.
        requireView().findViewById<spay.sdk.view.PhoneNumberCompositeView>(R.id.spay_slpn_acet_phone_number)!!.input.setText(phone)
        click(R.id.spay_slpn_mb_continue)
    }

    /** Confirms on the profile that it is the user, by biometrics, and answers the BNPL offer. */
    private fun confirmPayer(applyBnpl: Boolean? = false) {
        screen<UserProfileFragment>().click(R.id.spay_slup_mb_btn_pay)
        await("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Only false declines the offer here; null leaves the next screen to the caller.
        if (applyBnpl == false) screen<BnplOrderFragment>().click(R.id.spay_lob_mb_decline_payment_in_installments)
    }

    /** A page of the gateway in [webView], as its browser shows it: opened, its form sent with the [code] it asks for, and its redirect followed. */
    private fun submitPage(webView: android.webkit.WebView, code: () -> String) {
        // Robolectric's WebView loads nothing, so the test makes the page's requests itself,
        // starting from the URL the SDK last loaded.
        val url = await("the page") { shadowOf(webView).lastLoadedUrl }
        // Redirects are not followed, so the form's answer keeps its Location header.
        val http = okhttp3.OkHttpClient.Builder().followRedirects(false).build()
        // The page is fetched once, as a browser would open it, and its body is ignored.
        http.newCall(okhttp3.Request.Builder().url(url).build()).execute().close()
        // The page's query goes back as the form, re-encoded, with the code appended:
        // ?sessionId=s&purpose=auth sends sessionId=s&purpose=auth&code=<code>.
        val query = Uri.parse(url).let { page -> page.queryParameterNames.joinToString("&") { "$it=" + Uri.encode(page.getQueryParameter(it)) } }
        val form = okhttp3.RequestBody.create("application/x-www-form-urlencoded".toMediaType(), query + "&code=" + code())
        val location = http.newCall(okhttp3.Request.Builder().url(url).post(form).build()).execute().use { it.header("Location")!! }
        // The redirect target is offered to the SDK's WebViewClient as a browser would offer it,
        // so the SDK acts on the link.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, location)
    }

    /**
     * Inside run the companion is the nearer receiver, so the call reaches OkHttp's own extension
     * rather than this function.
     */
    private fun String.toMediaType() = okhttp3.MediaType.Companion.run { this@toMediaType.toMediaType() }

    @Test
    fun cardIsChosenAndPaid() {
        open(100_000)
        signInByPhone(ANNA)
        assertEquals("Anna Smirnova", screen<UserProfileFragment>().text(R.id.spay_slup_tv_user_name))
        confirmPayer()
        screen<PartsOrderBnplFragment>().apply {
            // The first press shows the credit card and the second shows the debit card, which is
            // the card then paid.
            click(R.id.spay_card_selection_button)
            assertEquals("Credit card 2202 **** **** 5678", text(R.id.spay_slo_include_selected_card))
            click(R.id.spay_card_selection_button)
            assertEquals("Debit card 2202 **** **** 1234", text(R.id.spay_slo_include_selected_card))
            click(R.id.spay_pay_parts_btn)
        }
        assertEquals("SPay payment: Success", result())
        // The stub confirms that the session was paid, beyond what the launcher shows.
        assertTrue(SpayGateway.isPaid(sessionId))
    }

    @Test
    fun bnplNeedsItsConditionsAcceptedOnBothScreensAndWhenRefusedTheOrderIsPaidInFull() {
        open(300_000)
        signInByPhone(ANNA)
        // null leaves the BNPL offer open for this test to answer.
        confirmPayer(applyBnpl = null)
        screen<BnplOrderFragment>().apply {
            assertEquals("4 payments", text(R.id.spay_slob_actv_header))
            click(R.id.spay_lob_mb_apply_payment_in_installments)
            // Applying without the box ticked puts an error on the conditions text.
            assertEquals("Accept the conditions to pay in parts", requireView().findViewById<TextView>(R.id.spay_slob_actv_agreement_conditions)!!.error)
            click(R.id.spay_slob_chck_agreement_conditions)
            click(R.id.spay_lob_mb_apply_payment_in_installments)
        }
        screen<PartsOrderBnplFragment>().apply {
            assertEquals(4, requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.spay_payments_list)!!.adapter!!.itemCount)
            click(R.id.spay_pay_parts_btn)
            // Without the box ticked on this screen, pay does nothing: after at least a second of
            // idling, the same fragment is still on top.
            repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
            assertSame(this, current())
            click(R.id.spay_slob_chck_agreement_conditions)
            click(R.id.spay_pay_parts_btn)
        }
        // The retry screen appears after both acceptances; paying from it returns to the order
        // screen with the plan's list hidden.
        screen<RetryWithoutBnplFragment>().click(R.id.spay_lrwb_mb_pay)
        screen<PartsOrderBnplFragment>().apply {
            assertEquals(View.GONE, requireView().findViewById<View>(R.id.spay_payments_list)!!.visibility)
            click(R.id.spay_pay_parts_btn)
        }
        assertEquals("SPay payment: Success", result())
    }

    @Test
    fun signOutEndsTheCheckoutAndTheNextOneOpensTheSignIn() {
        open(100_000)
        signInByPhone(ANNA)
        screen<UserProfileFragment>().click(R.id.spay_slup_mb_btn_quit)
        assertEquals("SPay payment: Cancel", result())
        // The activities are ended by hand so that open can build fresh ones; signInByPhone then
        // needs the phone screen again.
        endActivities()
        open(100_000)
        signInByPhone(ANNA)
        assertEquals("Anna Smirnova", screen<UserProfileFragment>().text(R.id.spay_slup_tv_user_name))
    }

    @Test
    fun orderAboveTheCardsBalanceHintsAtPayingInParts() {
        open(1_200_000)
        signInByPhone(ANNA)
        confirmPayer()
        assertEquals("Not enough money on the card, but enough to pay in parts", screen<PartsOrderBnplFragment>().text(R.id.spay_slo_include_compound_wallet))
    }

    @Test
    fun userWithoutCardsIsToldAndLeaves() {
        open(100_000)
        // OLEG is the user who reaches the screen without cards.
        signInByPhone(OLEG)
        confirmPayer(applyBnpl = null)
        screen<NoCardFragment>().apply {
            assertEquals("Add a card in the bank app, or pay another way", text(R.id.spay_lnc_actv_header))
            click(R.id.spay_lnc_mb_cancel)
        }
        assertEquals("SPay payment: Cancel", result())
    }

    @Test
    fun invalidPhoneNumberIsRefusedAndAValidOneOpensTheCodePage() {
        open(100_000)
        enterPhone("8001112233")
        // ifEmpty keeps the wait going until the refusal text is set.
        assertEquals("Enter a mobile phone number", await("the refusal") { screen<PhoneNumberFragment>().text(R.id.spay_slpn_actv_exception).ifEmpty { null } })
        enterPhone(ANNA)
        screen<PhoneAuthWebFragment>().apply {
            // The code page is the gateway's OTP page for this session, with purpose auth.
            assertTrue(shadowOf(binding.webPage).lastLoadedUrl.contains("sdk-gateway/v1/otpPage?sessionId=$sessionId&purpose=auth"))
            click(R.id.spay_slpnavwv_mb_close_offer)
        }
        // Closing the page must lead back to phone entry.
        screen<PhoneNumberFragment>()
    }

    @Test
    fun largePaymentIsReviewedByACodeThenPaid() {
        // This amount leads to a review by code before payment.
        open(900_000)
        signInByPhone(ANNA)
        confirmPayer()
        screen<PartsOrderBnplFragment>().click(R.id.spay_pay_parts_btn)
        screen<FraudReviewOtpFragment>().click(R.id.spay_fro_mb_confirm)
        // The review's code page is answered like the sign-in page, with the stub's code for this
        // session.
        submitPage(screen<PhoneAuthWebFragment>().binding.webPage) { SpayGateway.otpOf(sessionId)!! }
        assertEquals("SPay payment: Success", result())
        assertTrue(SpayGateway.isPaid(sessionId))
    }

    @Test
    fun unusualPaymentWarnedAboutCanBeCancelled() {
        open(600_000)
        signInByPhone(ANNA)
        confirmPayer()
        screen<PartsOrderBnplFragment>().click(R.id.spay_pay_parts_btn)
        screen<FraudReviewHintFragment>().click(R.id.spay_frh_mb_cancel)
        assertEquals("SPay payment: Cancel", result())
    }

    @Test
    fun bankAppSignsInAndTheBanksThreeDsPageConfirmsTheCreditCard() {
        // The bank app is installed before open, so the checkout shows the bank redirect screen
        // instead of phone entry.
        installBankApp()
        open(100_000)
        assertEquals(sessionId, screen<RedirectPayInBankFragment>().text(R.id.spay_slcpib_actv_local_session_id))
        screen<RedirectPayInBankFragment>().click(R.id.spay_slcpib_button)
        // The intent meant for the bank app is recorded, not started, and carries the session id
        // as a query parameter.
        val bank = shadowOf(checkout).nextStartedActivity
        assertEquals("bank.app", bank.`package`)
        assertEquals(sessionId, bank.data!!.getQueryParameter("sessionId"))
        // The bank app's answer arrives as a new intent to the checkout, carrying the auth code
        // the stub issued for this session.
        checkoutController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment?authCode=" + SpayGateway.bankAuthCode(sessionId))))
        assertEquals("Ivan Petrov", screen<UserProfileFragment>().text(R.id.spay_slup_tv_user_name))
        confirmPayer()
        screen<PartsOrderBnplFragment>().apply {
            click(R.id.spay_card_selection_button)
            click(R.id.spay_pay_parts_btn)
        }
        // Paying with the credit card opens the bank's page in the checkout's own WebView.
        await("the bank's page") { shadowOf(checkout.webView).lastLoadedUrl }
        submitPage(checkout.webView!!) { SpayGateway.threeDsCodeOf(sessionId)!! }
        assertEquals("SPay payment: Success", result())
    }

    @Test
    fun threeFailedBiometricChecksStopThePayment() {
        open(100_000)
        signInByPhone(ANNA)
        screen<UserProfileFragment>().click(R.id.spay_slup_mb_btn_pay)
        await("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        // Each of the three failures is followed by idling, so the SDK handles one before the next
        // arrives.
        repeat(3) {
            ShadowBiometricPrompt.failCurrentSessionOnce()
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Authentication failed", screen<UserProfileFragment>().text(R.id.spay_slup_actv_info))
        // The stub confirms that no payment was made.
        assertFalse(SpayGateway.isPaid(sessionId))
    }

    @Test
    fun deprecatedSdkVersionSendsTheUserToOtherPaymentMethods() {
        SpayGateway.start()
        // The stub is started early, so the raised minimum is set before the checkout asks for it.
        SpayGateway.setMinSdkVersion("3.0")
        try {
            open(100_000)
            // Moves the clock a second ahead, so delayed work due within it can run.
            ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
            screen<SdkVersionDeprecatedErrorFragment>().click(R.id.spay_slsvde_cv_to_payment_methods)
            assertEquals("SPay payment: Error(error=Sbol(name=SDK_VERSION_DEPRECATED))", result())
        } finally {
            // The minimum is set back even on failure, so later tests meet the usual minimum.
            SpayGateway.setMinSdkVersion("1.0")
        }
    }

    @Test
    fun theCheckoutsScreensAndGatewayCallsGoToTheDeviceSignalServer() {
        AntifraudServer.start()
        // Records are compared with this time, so records from earlier tests or from the app's
        // start do not count.
        val since = System.currentTimeMillis()
        open(100_000)
        enterPhone(ANNA)
        screen<PhoneAuthWebFragment>()
        val records = await("the checkout's records at the device-signal server") {
            // Only the latest upload is read, and the wait goes on until it holds a screen record
            // from this test.
            val held = AntifraudServer.uploads.lastOrNull()?.getJSONArray("records") ?: return@await null
            (0 until held.length()).map(held::getJSONObject).filter { it.optLong("time") >= since }
                .takeIf { new -> new.any { it.getString("type") == "ScreenRecord" } }
        }
        // The session request must appear among the records with status 200.
        assertTrue(records.any { it.getString("type") == "RequestRecord" && it.getString("path") == "/sdk-gateway/v1/sessionId" && it.getInt("code") == 200 })
        val event = records.first { it.getString("type") == "ScreenRecord" }.getJSONObject("event")
        // The action and the view are joined into one string, so a single assertion checks both.
        assertEquals("LC_VIEW_APPEARED 9", event.getString("action") + " " + event.getInt("view"))
    }

    private companion object {
        /**
         * The test phones: ANNA signs in with cards, and OLEG reaches the screen without cards.
         */
        const val ANNA = "9991112233"
        const val OLEG = "9995556677"
    }
}
