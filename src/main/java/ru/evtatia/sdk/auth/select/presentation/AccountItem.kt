/*
 * Wraps an account with a flag controlling whether its services are listed.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.api.model.Account

internal data class AccountItem(
    val account: Account,
    val showServices: Boolean,
) : SelectListItem()
