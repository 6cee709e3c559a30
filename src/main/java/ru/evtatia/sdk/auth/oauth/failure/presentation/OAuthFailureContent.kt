/*
 * Holds the OAuth failure screen's one state and its screen-side handlers. A Restart result resets
 * the auth navigation, notices are shown through a NoticeService, and the top bar offers a close
 * icon.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureResult
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** What the OAuth failure shows: the failure, whatever the state. */
sealed interface OAuthFailureContent {
    data object Initial : OAuthFailureContent
}

/**
 * Another name for the same sealed type.
 */
internal typealias FailureScreenState = OAuthFailureContent

/** Starts the sign-in over when the failure's logic asks to. */
internal class NavigationEffect(private val navigationActions: AuthNavigationActions) : suspend (OAuthFailureResult) -> Unit {
    /**
     * The when is an expression over a sealed type, so a new OAuthFailureResult will not compile
     * until it gets a branch here.
     */
    override suspend fun invoke(effect: OAuthFailureResult) = when (effect) {
        OAuthFailureResult.Restart -> navigationActions.reset()
    }
}

/** Shows each notice through [noticeService]. */
internal class TopBarSlot(private val noticeService: NoticeService) : suspend (Notice) -> Unit {
    override suspend fun invoke(notice: Notice) = notice.show(noticeService)
}

@Composable
internal fun FailureTopBar(onBack: () -> Unit) {
    // Untitled; the close icon calls onBack.
    TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onBack)
}
