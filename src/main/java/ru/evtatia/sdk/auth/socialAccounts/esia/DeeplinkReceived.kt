/*
 * Carries a received deeplink uri into the view model as an action.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

internal data class DeeplinkReceived(val data: Uri): Action
