/*
 * Shows list item, headline, tip, informer and tooltip composables under YooTheme, each in a new
 * ComponentActivity, and checks their texts and click callbacks through Screen. The tooltip draws
 * in a popup window, so its test collects semantics from every window by reflection over
 * WindowManagerGlobal, walking each window's view tree down to Compose roots and their unmerged
 * semantics. Because the popup keeps the main looper busy, that test runs the looper one task at a
 * time until the awaited texts appear, and removes the popup before it ends.
 */
package ru.evtatia.sdk.guiCompose

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryActionView
import ru.evtatia.sdk.guiCompose.views.informers.InformerView
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.icon.ItemValueIconView
import ru.evtatia.sdk.guiCompose.views.tips.TipValueView
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDirection
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipOnboardingActionView

/** The list items, headlines, tips, tooltips and informers of the Compose kit, shown in an Activity. */
@RunWith(RobolectricTestRunner::class)
class ItemsTipsInformersTest {

    private fun show(content: @Composable () -> Unit): Screen {
        // Called before each activity is built, so every test's composition starts from a new
        // activity.
        Screen.releaseComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { YooTheme { content() } }
        return Screen(activity)
    }

    @Test
    fun listItemShowsItsTextsAndRunsItsClick() {
        var clicks = 0
        val screen = show {
            ListItem(
                content = ContentElement.Large("Card", "Visa"),
                rightElement = RightElement.Detail("100 ₽", subvalue = "bonus"),
                onClick = { clicks++ }
            )
        }
        // Texts come in semantics tree order, so the value "100 ₽" comes before the subtitle
        // "Visa".
        assertEquals(listOf("Card", "100 ₽", "Visa", "bonus"), screen.texts())
        screen.click("Card")
        assertEquals(1, clicks)
    }

    @Test
    fun catalogueItemWithoutDividerStaysClickable() {
        var clicks = 0
        val screen = show { ItemValueIconView(title = "Bonus", value = "B", hasDivider = false, onClick = { clicks++ }) }
        assertEquals(listOf("B", "Bonus"), screen.texts())
        // No node carries Disabled, so the item without a divider stays enabled.
        assertTrue(windowNodes().none { SemanticsProperties.Disabled in it.config })
        screen.click("Bonus")
        assertEquals(1, clicks)
    }

    @Test
    fun headlineShowsItsTextAndItsActionRunsItsClick() {
        var clicks = 0
        val screen = show { HeadlinePrimaryActionView(text = "Cards", action = "All", onClick = { clicks++ }) }
        assertEquals(listOf("Cards", "All"), screen.texts())
        screen.click("All")
        assertEquals(1, clicks)
    }

    @Test
    fun tipShowsItsMessageAndRunsItsClick() {
        var clicks = 0
        val screen = show { TipValueView(message = "Pay by card", value = "5", onClick = { clicks++ }) }
        assertEquals(listOf("5", "Pay by card"), screen.texts())
        screen.click("Pay by card")
        assertEquals(1, clicks)
    }

    @Test
    fun informerActionRunsItsClick() {
        var clicks = 0
        val screen = show { InformerView(message = "Card expires", action = "Renew", onClick = { clicks++ }) }
        assertEquals(listOf("Card expires", "Renew"), screen.texts())
        screen.click("Renew")
        assertEquals(1, clicks)
    }

    @Test
    fun tooltipShowsItsMessageInAPopupAndRunsItsAction() {
        var actions = 0
        var shown by mutableStateOf(true)
        show {
            // shown is snapshot state, so setting it to false from the test body removes the
            // tooltip at the next recomposition.
            if (shown) TooltipOnboardingActionView(
                message = "New here",
                action = "Got it",
                onActionClick = { actions++ },
                onDismissRequest = {},
                anchorBounds = Rect(100f, 300f, 300f, 350f),
                direction = TooltipDirection.Bottom
            )
        }
        fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        // Waits for exactly the two tooltip texts, in this order.
        val nodes = windowNodes { it.mapNotNull(::textOf) == listOf("New here", "GOT IT") }
        // The action label passed as "Got it" is expected to show upper-cased as "GOT IT".
        assertEquals(listOf("New here", "GOT IT"), nodes.mapNotNull(::textOf))
        val action = nodes.first { textOf(it) == "New here" }
        // Climbs from the message node to its nearest ancestor that has OnClick; invoking that
        // action is expected to run onActionClick once.
        generateSequence(action) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, actions)
        // Leaving the composition removes the popup (whose window would otherwise keep the looper busy).
        shown = false
        // Waits until no window shows any text, which is the popup gone.
        assertEquals(emptyList<String>(), windowNodes { it.mapNotNull(::textOf).isEmpty() }.mapNotNull(::textOf))
    }

    /** The Compose nodes of all windows, popups included (Screen reads only the Activity's window). */
    private fun windowNodes(shown: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        // The popup keeps re-placing itself, so the main looper never idles: run its tasks one by one (a bounded
        // number; the app's start posts its own) until the windows show what is awaited.
        repeat(1000) { windowNodes().let { if (shown(it)) return it }; ShadowLooper.shadowMainLooper().runOneTask() }
        // After 1000 tasks it returns whatever is shown, so the caller's assertion fails and lists
        // those texts.
        return windowNodes()
    }

    private fun windowNodes(): List<SemanticsNode> {
        // WindowManagerGlobal is a hidden platform class; its mViews list holds the top view of
        // every window the process has added, popups and dialogs included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Each level is the children of the level before; ifEmpty returns null after the deepest
        // level, which ends the sequence, and flatten yields every view; only the Compose hosts,
        // which implement ViewRootForTest, are kept.
        val roots = views.flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten()
        }.filterIsInstance<ViewRootForTest>()
        // The unmerged tree keeps each node separate, so a text node and its clickable parent can
        // be told apart.
        return roots.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
