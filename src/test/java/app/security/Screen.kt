package app.security

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/** Reads what an Activity's Compose screen shows, clicks its nodes and writes it to a PNG. */
class Screen(private val activity: Activity) {

    companion object {
        /**
         * Robolectric drops the messages still queued when a test ends, and Compose's main-thread
         * dispatchers, which live on from test to test, would wait for them forever: they are told so.
         */
        fun releaseComposeDispatchers() {
            for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
                val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
                for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                    AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
                }
                dispatcher.dispatch(context, Runnable {})
            }
        }
    }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Robolectric draws no frames, so what was composed since is measured and placed here, as a device's draw would.
        return roots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun textOf(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The texts on screen, top to bottom. */
    fun texts(): List<String> = nodes().mapNotNull(::textOf)

    /** Clicks the node that shows or is tagged [text], or whose clickable parent holds it. */
    fun click(text: String) {
        val node = nodes().first { textOf(it) == text || it.config.getOrNull(SemanticsProperties.TestTag) == text }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the first field on screen, as the keyboard would. */
    fun enter(text: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /** Types [value] into the field labelled or tagged [text], or showing it. */
    fun type(text: String, value: String) {
        val node = nodes().first { textOf(it) == text || it.config.getOrNull(SemanticsProperties.TestTag) == text }
        generateSequence(node) { it.parent }.first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Whether the clickable node that shows [text] takes clicks. */
    fun enabled(text: String): Boolean =
        generateSequence(nodes().first { textOf(it) == text }) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config.getOrNull(SemanticsProperties.Disabled) == null

    /** Scrolls the list that holds the node showing [text] until the node's bottom is in view, as a swipe would. */
    fun scrollTo(text: String) {
        val node = nodes().first { textOf(it) == text }
        val list = generateSequence(node) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, node.positionInRoot.y + node.size.height - list.boundsInRoot.bottom)
        ShadowLooper.idleMainLooper()
    }

    /** Whether the node showing [text] is in view whole, not cut off by the window or a list. */
    fun shown(text: String): Boolean =
        nodes().first { textOf(it) == text }.let { it.boundsInRoot.height == it.size.height.toFloat() }

    fun writePng(name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
