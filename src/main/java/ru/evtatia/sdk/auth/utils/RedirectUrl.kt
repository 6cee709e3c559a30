package ru.evtatia.sdk.auth.utils

import android.content.Context
import ru.evtatia.sdk.auth.R

/** Where an outside service's OAuth2 page sends the user back to the app. */
internal fun getRedirectUrl(context: Context): String = context.getString(R.string.auth_oauth_redirect_url)

/** Where Sber ID sends the user back to the app. */
internal fun getSberReturnUrl(context: Context): String? = context.getString(R.string.auth_sber_return_url)
