/*
 * Drives the Compose kit's public composables through Kit, one family per test, and checks the
 * texts shown and the callbacks that clicks and typing trigger. Values the test body changes are
 * held in mutableStateOf, so the next idle in Kit recomposes with them. Objects made inside the
 * composition, such as the notice service, sheet state and scope, are kept in nullable or lateinit
 * variables so the test body can use them afterwards. One test also checks that a ComposeStyle
 * survives a Parcel round trip and sets ActivityComposeView's colours.
 */
package ru.evtatia.sdk.guiCompose

import android.os.Parcel
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.cards.CardDetailsView
import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.navigation.BottomNavItem
import ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.tabs.TabBar
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/** The Compose kit's families, each through its public composables as screens use them. */
@RunWith(RobolectricTestRunner::class)
class KitTest {

    @Test
    fun activityComposeViewTakesTheColorsOfItsParcelledStyle() {
        val parcel = Parcel.obtain()
        // The style is written and read back, so the test covers the parcel round trip as well as
        // the theme.
        ComposeStyle(darkTheme = true).writeToParcel(parcel, 0)
        // Rewinds the parcel before reading; otherwise reading would start at the end of the
        // written data.
        parcel.setDataPosition(0)
        val style = ComposeStyle.CREATOR.createFromParcel(parcel)
        var colors: YooColors? = null
        Kit { ActivityComposeView(style) { colors = YooTheme.colors } }
        // darkTheme = true must still hold after the round trip, giving the dark default colours.
        assertEquals(YooColors.defaultColorsDark, colors)
    }

    @Test
    fun primaryButtonClicksOnlyWhileEnabled() {
        var clicks = 0
        var enabled by mutableStateOf(true)
        val kit = Kit { PrimaryButtonView(text = "Pay", enabled = enabled, onClick = { clicks++ }) }
        kit.click("Pay")
        // The disabled button takes no click, since Kit.click skips disabled nodes, so the count
        // stays 1.
        enabled = false
        kit.click("Pay")
        assertEquals(1, clicks)
    }

    @Test
    fun alertDialogRunsTheActionAndIsDismissed() {
        var shown by mutableStateOf(true)
        var confirmed = false
        val kit = Kit {
            if (shown) YmAlertDialog(
                dialogTitle = "Unbind?", dialogText = "The card goes", positiveButtonLabel = "Unbind",
                negativeButtonLabel = "Cancel", onPositiveClick = { confirmed = true }, onDismissRequest = { shown = false }
            )
        }
        // The negative label is expected before the positive one in tree order.
        assertEquals(listOf("Unbind?", "The card goes", "Cancel", "Unbind"), kit.texts())
        kit.click("Unbind")
        assertTrue(confirmed)
        // No texts left means onDismissRequest also ran after the positive click and set shown to
        // false.
        assertEquals(emptyList<String>(), kit.texts())
    }

    @Test
    fun noticeAppearsAndItsActionRuns() {
        var undone = false
        var service: ru.evtatia.sdk.guiCompose.views.notice.NoticeService? = null
        val kit = Kit {
            val state = remember { SnackbarHostState() }
            service = rememberNoticeService(state)
            // service!! relies on rememberNoticeService having just set service in this
            // composition.
            NoticeHost(state, service!!)
        }
        // service is read from the test body, so this only works after the composition has set it.
        Notice.success("Saved", "Undo") { undone = true }.show(service!!)
        assertEquals(listOf("Saved", "Undo"), kit.texts())
        kit.click("Undo")
        assertTrue(undone)
    }

    @Test
    fun chipAndEmptyStateActionsClick() {
        val clicked = mutableListOf<String>()
        val kit = Kit {
            ChipView(text = "New", onClick = { clicked += "chip" })
            EmptyStateLargeView(title = "No cards", subtitle = "Add one", actionName = "Add", onActionClick = { clicked += "add" })
        }
        kit.click("New")
        kit.click("Add")
        assertEquals(listOf("chip", "add"), clicked)
    }

    @Test
    fun tabBarShowsTheSelectedTabsContent() {
        // Tab titles and content lambdas are matched by index; the first tab's content is expected
        // at start.
        val kit = Kit { TabBar(listOf("Cards", "Accounts"), listOf({ Text("card list") }, { Text("account list") })) }
        assertTrue(kit.texts().contains("card list"))
        kit.click("Accounts")
        assertTrue(kit.texts().contains("account list"))
    }

    @Test
    fun formViewsShowErrorsAndTakeOnlyDigitsForCodes() {
        val typed = mutableListOf<String>()
        val kit = Kit {
            TextInputView(value = "", onValueChange = {}, label = "Password", error = "Wrong password")
            ConfirmCodeInputView(code = "", codeLength = 4, onValueChange = { typed += it })
        }
        assertTrue(kit.texts().containsAll(listOf("Password", "Wrong password")))
        // "12a" contains a letter and "12345" is longer than codeLength 4, so neither is expected
        // to reach onValueChange; only "1234" does, leaving one entry.
        kit.type("ConfirmCodeInputView.input", "12a")
        kit.type("ConfirmCodeInputView.input", "12345")
        kit.type("ConfirmCodeInputView.input", "1234")
        assertEquals(listOf("1234"), typed)
    }

    @Test
    fun htmlTextAndCardShowTheirTextsPlain() {
        val kit = Kit {
            // The HTML tags are expected to be stripped, "<b>Read</b> the terms" reading as "Read
            // the terms".
            ClickableHtmlText(text = "<b>Read</b> the terms", style = YooTheme.typography.body)
            CardDetailsView(backgroundColor = Color.Gray, cardNumber = "5555 5555 5555 4444")
        }
        // The card number is expected to show as two bullets and its last four digits, "5555 5555
        // 5555 4444" giving "•• 4444".
        assertTrue(kit.texts().containsAll(listOf("Read the terms", "\u2022\u2022 4444")))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun modalBottomSheetShowsItsContentUntilDismissed() {
        var open by mutableStateOf(true)
        lateinit var sheet: SheetState
        lateinit var scope: CoroutineScope
        val kit = Kit {
            sheet = rememberModalBottomSheetState()
            scope = rememberCoroutineScope()
            if (open) YmModalBottomSheet(sheetState = sheet, onDismiss = { open = false }) { Text("Sheet body") }
        }
        assertTrue(kit.texts().contains("Sheet body"))
        // dismiss runs in the captured scope and then its callback sets open to false; the next
        // read's idle lets the sheet leave the composition.
        sheet.dismiss(scope) { open = false }
        assertFalse(kit.texts().contains("Sheet body"))
    }

    @Test
    fun bottomNavigationReportsTheClickedItem() {
        val clicked = mutableListOf<String>()
        val kit = Kit {
            // Each item carries a label, an icon and a route; the route is what the click callback
            // receives.
            val items = listOf(BottomNavItem("Cards", R.drawable.ic_copy_m, "cards"), BottomNavItem("Profile", R.drawable.ic_add, "profile"))
            YooBottomNavigationView(rememberNavController(), items) { clicked += it.route }
        }
        kit.click("Profile")
        // Clicking the "Profile" label is expected to report that item's route, "profile".
        assertEquals(listOf("profile"), clicked)
    }
}
