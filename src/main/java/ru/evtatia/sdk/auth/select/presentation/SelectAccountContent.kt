/*
 * Lays out the account selection screen. A scaffold holds a top bar with back navigation and a
 * snackbar host fed from the notice channel. Below it is a lazy list: an optional informer item,
 * one row per account, and then the row that creates a new account. Account rows report the chosen
 * id through onAccountSelected, and the last row calls onAddAccount.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.informers.InformerView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/** What the account selection shows: the route's accounts, as they are. */
internal data object Initial

/** A row of the account list. */
internal sealed class SelectListItem

/** The row that creates a new account. */
internal data object AddAccountListItem : SelectListItem()

/** The login's [accounts] to choose from, and a new account at the end; [channel]'s notices show below. */
@Composable
internal fun SelectAccountContent(
    uiState: Initial,
    channel: Channel<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    accounts: List<Account>,
    remoteConfig: RemoteConfig?,
    showServices: Boolean,
    showNewAccountInformer: Boolean,
    onBack: () -> Unit,
    onAddAccount: () -> Unit,
    onAccountSelected: (String) -> Unit,
) {
    /**
     * Remembered so that the snackbar state survives recomposition. The notice service below and
     * NoticeHostContent share it.
     */
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarState)
    /**
     * Each notice the channel delivers is shown through the notice service, in this scaffold's
     * snackbar host.
     */
    channel.observe { it.show(noticeService) }
    /**
     * The account items are rebuilt only when accounts or showServices change.
     */
    val accountItems = remember(accounts, showServices) { accounts.map { AccountItem(it, showServices) } }
    /**
     * The add row is always last. For example, two accounts give three rows, with index 2 being
     * the add row; an empty list gives only the add row.
     */
    val items = accountItems + AddAccountListItem
    Scaffold(
        topBar = { TopBarDefault(title = stringResource(R.string.auth_select_account_title), onNavigationClick = onBack) },
        snackbarHost = NoticeHostContent(snackbarState, noticeService),
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The informer is a separate item placed before the rows, so the indices 0 until
            // items.size still match items.
            if (showNewAccountInformer) item(content = AccountItemContent)
            // One list entry for each element of items, looked up by index for both its content
            // type and its content.
            items(items.size, contentType = ItemIndexLookup(items), itemContent = AccountListContent(items, onAddAccount, onAccountSelected, accountItems))
        }
    }
}

/** Tells that a new account can be created for the login. */
@Composable
internal fun LazyItemScope.newAccountInformer() {
    // The informer text, padded on all sides by the theme's spaceM.
    InformerView(stringResource(R.string.auth_select_account_new_account_informer), Modifier.padding(YooTheme.dimens.spaceM))
}
