/*
 * Turns any exception into the same generic alert notice and sends it on the notice channel it was
 * given.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Shows the default error notice for any exception.
 */
internal class DefaultErrorHandler(
    private val notices: Channel<Notice>,
    private val context: Context,
) {
    /**
     * The throwable is ignored, and send suspends until the channel accepts the notice.
     */
    suspend fun handle(throwable: Throwable) {
        notices.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
}
