/*
 * Turns any view-model exception into one generic error alert and sends it on the notice channel.
 */
package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class SelectExceptionsCollector(
    private val noticeChannel: Channel<Notice>,
    private val context: Context,
) {

    suspend fun collect(error: Throwable) {
        // The throwable itself is not read, so every failure shows the same text.
        Notice.alert(context.getString(R.string.auth_default_error))
            .let { noticeChannel.send(it) }
    }
}
