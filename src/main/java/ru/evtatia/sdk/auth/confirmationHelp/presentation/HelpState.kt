/*
 * Holds the help screen's presentation pieces: its two states under ConfirmationHelpMarker, a top
 * bar with no title and a close icon, and two functions. Those functions turn a UriHandler or a
 * NoticeService into suspend handlers for effects and notices. Each handler is built with null as
 * its second argument and cast unchecked to the function type its caller takes.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** Nothing to show yet. */
internal data object InitialHelpState : ConfirmationHelpMarker

/** The help's texts; [showNotices] shows the button that asks support. */
internal data class HelpState(val title: String, val description: String, val showNotices: Boolean) : ConfirmationHelpMarker

/**
 * The title is empty and the close icon fills the navigation slot; its click calls onBack, and
 * elevated is passed on unchanged.
 */
@Composable
internal fun HelpTopBar(onBack: () -> Unit, elevated: Boolean) {
    TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onBack, elevated = elevated)
}

/** Opens the feedback page on each effect. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SmsEffectHandler(uriHandler: UriHandler) = ShowMessageLambda(uriHandler, null) as suspend (ConfirmationHelpEffect) -> Unit

/**
 * Built the same way as SmsEffectHandler: noticeService is wrapped in ShowNoticeLambda with null,
 * and the result is cast unchecked to suspend (Notice) -> Unit.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun ShowNoticeHandler(noticeService: NoticeService) = ShowNoticeLambda(noticeService, null) as suspend (Notice) -> Unit
