package ru.evtatia.sdk.guiCompose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** Shows kit composables under YooTheme and reads, clicks and types into what every window (dialogs too) shows. */
class Kit(content: @Composable () -> Unit) {

    private companion object {
        /** Each read lets this much time pass first, so that frames, animations and coroutines move on. */
        const val FRAME_MS = 500L
    }

    init {
        resetComposeDispatchers()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { YooTheme(content = content) }
    }

    private fun nodes(): List<SemanticsNode> {
        idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mRoots").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun owners(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { owners(g.getChildAt(it)) } } ?: emptyList())
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return roots.flatMap { owners(it!!.javaClass.getMethod("getView").invoke(it) as View) }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun textOf(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    fun texts(): List<String> = nodes().mapNotNull(::textOf)

    /** Clicks the node that shows [text], or its clickable parent; a disabled one takes no click, as on a device. */
    fun click(text: String) {
        val node = nodes().first { textOf(it) == text }
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        if (SemanticsProperties.Disabled !in clickable.config) clickable.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(tag: String, text: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun idle() = ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
}

/**
 * Robolectric drops the messages still queued when a test ends, and Compose's main-thread dispatchers,
 * which live on from test to test, would wait for them forever: they are told so.
 */
fun resetComposeDispatchers() {
    for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
        val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(context, Runnable {})
    }
}
