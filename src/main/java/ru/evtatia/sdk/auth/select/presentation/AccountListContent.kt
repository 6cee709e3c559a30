/*
 * Builds the per-index item renderer for the account selection list. An add-account entry becomes
 * a primary action row, and an account entry becomes a services card that reports the account id
 * on click.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.compose.DividerView
import ru.evtatia.sdk.auth.ui.compose.ServicesList
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemVectorPrimaryActionView

/**
 * items is read by index for rendering, while itemSource only decides where dividers go.
 */
internal fun AccountListContent(
    items: List<SelectListItem>,
    onAddAccount: () -> Unit,
    onAccountSelected: (String) -> Unit,
    itemSource: List<SelectListItem>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (val item = items[index]) {
        is AddAccountListItem -> {
            ItemVectorPrimaryActionView(
                title = stringResource(id = R.string.auth_select_account_create_new_account),
                painter = painterResource(id = R.drawable.ic_socialnetworks_l),
                onClick = onAddAccount,
            )
        }
        is AccountItem -> {
            // Inside this block title, logoUrl, services and id resolve against the account.
            with(item.account) {
                ServicesList(
                    title = title,
                    heading = logoUrl.orEmpty(),
                    services = if (item.showServices) services else emptyList(),
                    onClick = {
                        onAccountSelected(id)
                    },
                )
                // Dividers go under every entry except the last in itemSource; with three entries,
                // indices 0 and 1 get one and index 2 does not.
                if (index < itemSource.lastIndex) {
                    DividerView()
                }
            }
        }
    }
}
