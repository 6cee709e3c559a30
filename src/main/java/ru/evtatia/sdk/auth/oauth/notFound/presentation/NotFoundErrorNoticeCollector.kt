/*
 * Turns any exception from the runtime into an alert notice sent on the shared channel that the
 * screen's snackbar host reads.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class NotFoundErrorNoticeCollector(
    private val noticeSender: Channel<Notice>,
    private val context: Context,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // The error itself is ignored, so every failure shows the same default error text.
        val notice = Notice.alert(context.getString(R.string.auth_default_error))
        // send suspends until a receiver takes the notice.
        noticeSender.send(notice)
    }
}
