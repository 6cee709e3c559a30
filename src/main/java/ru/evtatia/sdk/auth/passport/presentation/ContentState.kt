/*
 * Wraps a loaded user account as the passport screen's content state.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount

internal data class ContentState(
    val account: UserAccount
) : PassportState {
    override fun toString(): String = "Content(account=$account)"
}
