package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

/**
 * Asks the activity to return this uri as its result and finish.
 */
internal data class FinishWithData(val data: Uri): Esia.Effect
