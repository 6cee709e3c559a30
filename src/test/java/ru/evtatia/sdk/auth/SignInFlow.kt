package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.security.LauncherActivity
import app.security.Screen
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.api.Origin
import stubs.signin.SignInDispatcher
import stubs.signin.SignInServer

/**
 * The sign-in flow as the launcher's "Sign in" item starts it, with the stand-in's next process signed
 * in as [login] if one is given; what its windows (dialogs and sheets too) show, read and clicked while the server answers.
 */
internal class SignInFlow(login: String? = null) {

    private val launcherController = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val launcher: LauncherActivity = launcherController.get()
    private val request: Intent
    private val authController: ActivityController<AuthEntryActivity>
    val auth: AuthEntryActivity

    init {
        stillAnimations()
        SignInServer.start()
        if (login != null) SignInServer.nextSignIn(login)
        Screen(launcher).click("Sign in")
        request = shadowOf(launcher).nextStartedActivityForResult.intent
        shadowOf(launcher).nextStartedActivity // the same start, so that a test's nextStartedActivity reads the flow's own
        authController = Robolectric.buildActivity(AuthEntryActivity::class.java, request).setup()
        auth = authController.get()
    }

    /** Destroys both activities, so that the windows they left open (a sheet) close before the next test. */
    fun close() {
        authController.destroy()
        launcherController.destroy()
    }

    /** What the flow returned, handed back to the launcher: the launcher's last line. */
    fun launcherResult(): String {
        val result = shadowOf(auth)
        shadowOf(launcher).receiveResult(request, result.resultCode, result.resultIntent)
        return Screen(launcher).texts().last()
    }
}

/**
 * Readies Compose for a test (see Screen.releaseComposeDispatchers) and turns the animations off, as a device's
 * setting can: Compose's endless ones (progress indicators) would otherwise ask for frame after frame
 * while the paused main looper idles.
 */
internal fun stillAnimations() {
    Screen.releaseComposeDispatchers()
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
}

/** The texts of every window, after the main looper has run for [ms] of its time. */
internal fun windowTexts(ms: Long = 0): List<String> = nodes(ms).mapNotNull(::textOf)

/** Waits, while requests run on their own threads, until a window shows [text]. */
internal fun await(text: String) {
    repeat(4_800) {
        if (windowTexts(25).contains(text)) return
        Thread.sleep(25)
    }
    fail("No window showed \"$text\": ${windowTexts()}")
}

/** Waits for [text], then clicks its node, or its clickable parent, in the newest window that shows it. */
internal fun click(text: String) {
    await(text)
    val node = nodes(0).last { textOf(it) == text }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}

/** Waits until [activity] finishes, and gives its result code. */
internal fun awaitFinished(activity: Activity): Int {
    repeat(4_800) {
        if (activity.isFinishing) return shadowOf(activity).resultCode
        windowTexts(25)
        Thread.sleep(25)
    }
    fail("The activity did not finish: ${windowTexts()}")
    return 0
}

/** Waits until [activity] starts an activity for a result, and gives its intent. */
internal fun awaitStarted(activity: Activity): Intent {
    repeat(4_800) {
        shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
        windowTexts(25)
        Thread.sleep(25)
    }
    error("Nothing was started: ${windowTexts()}")
}

private fun nodes(ms: Long): List<SemanticsNode> {
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    val global = Class.forName("android.view.WindowManagerGlobal")
    val roots = global.getDeclaredField("mRoots").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
    fun owners(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { owners(group.getChildAt(it)) } } ?: emptyList())
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    return roots.flatMap { owners(it!!.javaClass.getMethod("getView").invoke(it) as View) }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

/**
 * A sign-in server of its own on a free port: the stand-in's logic, except for what [refusal] answers
 * itself; its next process is signed in as [login]. Gives the flow's activity, started with a Config
 * that points at it, and the server.
 */
internal fun startWithServer(login: String, refusal: (RecordedRequest) -> MockResponse?): Pair<AuthEntryActivity, MockWebServer> {
    stillAnimations()
    val signIn = SignInDispatcher()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = refusal(request) ?: signIn.dispatch(request)
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }
    SignInServer.nextSignIn(login, server.url("/").toString())
    val start = Intent(Intent.ACTION_MAIN).putExtra("config", Config(server.url("/").toString(), "app Android", Origin.WALLET))
    return Robolectric.buildActivity(AuthEntryActivity::class.java, start).setup().get() to server
}
