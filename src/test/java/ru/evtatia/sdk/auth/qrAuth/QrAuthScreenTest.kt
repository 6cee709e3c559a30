/*
 * QR sign-in tests. The other device's side is played with plain OkHttp calls that carry their own
 * X-Application-User-Agent header. The first test goes through the launcher's item and
 * SignInServer, and reads the process status from the server once the screen reports success. The
 * other two tests start the `server` field, a MockWebServer whose dispatcher answers "/confirm"
 * with 503 while `failing` is set and otherwise hands requests to SignInDispatcher. With it, the
 * tests check that leaving after a failed confirm declines the process, that a retry confirms it,
 * and that an unknown process id leads to the failure step.
 */
package ru.evtatia.sdk.auth.qrAuth

import android.app.Activity
import android.content.Intent
import app.security.LauncherActivity
import app.security.QrSignInActivity
import app.security.Screen
import java.net.InetAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Origin
import stubs.signin.SignInDispatcher
import stubs.signin.SignInServer

/** QR sign-in from the launcher's item: confirming the other device's sign-in, and what happens when that fails. */
@RunWith(RobolectricTestRunner::class)
class QrAuthScreenTest {

    /**
     * Polls like a waiting loop, idling the main looper and sleeping 25 ms up to 4,800 times, and
     * returns the first non-null value. `fail` is a Java void method, so the `throw` after it
     * gives the function an ending the Kotlin compiler accepts.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(4_800) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(25)
        }
        fail("Never came: $what")
        throw AssertionError()
    }

    /**
     * The failure message includes the texts shown at that moment. takeIf yields the text only
     * once it is on screen, otherwise null, so the loop keeps polling.
     */
    private fun Screen.await(text: String) = await("\"$text\" on ${texts()}") { text.takeIf { texts().contains(it) } }

    /** What the other device, which showed the code, does on the server at [host]. */
    private fun otherDevice(host: String, path: String, post: Boolean): String {
        val request = Request.Builder().url(host + path).header("X-Application-User-Agent", "other device")
        // With `post`, the request is a POST with an empty body; otherwise it stays a GET.
        if (post) request.post(ByteArray(0).toRequestBody())
        // A blocking call on the test thread. The `!!` and string() read the whole answer body.
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * GETs the process at "qr-auth/<id>" and returns the "status" field of its JSON.
     */
    private fun status(host: String, processId: String) = JSONObject(otherDevice(host, "qr-auth/$processId", false)).getString("status")

    @Test
    fun launcherItemConfirmsTheSignInOfTheOtherDevice() {
        Screen.releaseComposeDispatchers()
        SignInServer.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screen(launcher).click("QR sign-in")
        // Awaited, because the launcher may start the activity only after its own work is done;
        // the loop returns the first non-null started intent.
        val request = await("QrSignInActivity") { shadowOf(launcher).nextStartedActivityForResult }.intent
        val processId = request.getStringExtra("processId")!!

        val qr = Robolectric.buildActivity(QrSignInActivity::class.java, request).setup().get()
        Screen(qr).await("You are signed in on the other device")
        val config = request.getParcelableExtra<Config>("config")!!
        // The status is read from the same apiHost the launcher gave the activity.
        assertEquals("CONFIRMED", status(config.apiHost, processId))

        Screen(qr).click("OK")
        assertTrue(qr.isFinishing)
        // The QR activity's code and intent are delivered to the launcher by hand, under the
        // launcher's own request.
        shadowOf(launcher).receiveResult(request, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        assertTrue(Screen(launcher).texts().contains("QR sign-in: confirmed"))
    }

    /** A sign-in server of the test's own whose confirmations fail while [failing] says so. */
    private var failing = false
    /**
     * Created with every test instance, but it binds a port only in the tests that call start.
     */
    private val server = MockWebServer().apply {
        val signIn = SignInDispatcher()
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (failing && request.path!!.endsWith("/confirm")) MockResponse().setResponseCode(503) else signIn.dispatch(request)
        }
    }

    private fun open(host: String, processId: String): QrSignInActivity {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("config", Config(host, "ua", Origin.WALLET, accessToken = "t-1"))
            .putExtra("processId", processId)
        return Robolectric.buildActivity(QrSignInActivity::class.java, intent).setup().get()
    }

    @Test
    fun failedConfirmOffersRetryAndLeavingDeclinesInTheBackground() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val host = server.url("/").toString()
        // Set before the first open, so the confirm the screen sends at once gets a 503.
        failing = true
        fun failedOpen(): Pair<String, QrSignInActivity> {
            // The other device creates the process with a POST to "qr-auth/init", and its
            // processId is what the screen is opened with.
            val processId = JSONObject(otherDevice(host, "qr-auth/init", true)).getString("processId")
            // Each opened screen is returned only once it shows the failure, so the retry and the
            // back press act on that state.
            return processId to open(host, processId).also { Screen(it).await("Something went wrong. Please try again") }
        }

        val (declined, left) = failedOpen()
        left.onBackPressedDispatcher.onBackPressed()
        await("leaving") { left.isFinishing.takeIf { it } }
        // The decline happens after the screen has gone, so the test polls the server until the
        // status reads "DECLINED" instead of checking once.
        await("the decline") { status(host, declined).takeIf { it == "DECLINED" } }

        val (confirmed, retried) = failedOpen()
        // Cleared only after the second screen has failed, so its retry is the first confirm to
        // succeed.
        failing = false
        Screen(retried).click("Try again")
        Screen(retried).await("You are signed in on the other device")
        assertEquals("CONFIRMED", status(host, confirmed))
        server.shutdown()
    }

    @Test
    fun processTheServerDoesNotKnowOpensTheFailureStep() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // "unknown" was never created through "qr-auth/init", so the server has no such process.
        val qr = open(server.url("/").toString(), "unknown")

        Screen(qr).await("The sign-in on the other device did not go through")
        Screen(qr).click("Close")
        assertTrue(qr.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(qr).resultCode)
        server.shutdown()
    }
}
