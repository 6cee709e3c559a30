/*
 * Describes one social account row: its OAuth provider, whether it is linked, and Int icon, title
 * and tag values.
 */
package ru.evtatia.sdk.auth.passport.presentation.item

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.presentation.BaseItem

data class SocialAccountListItem(
    val oauthService: OauthServiceProvider,
    val oauthServiceLinked: Boolean,
    val icon: Int,
    val title: Int,
    val tag: Int,
) : BaseItem
