/*
 * Turns any failure into a generic alert notice sent to a channel. The throwable is ignored, so
 * every error shows the same localized default message.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class SendDefaultErrorNotice(
    private val channel: Channel<Notice>,
    private val context: Context,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        channel.send(
            Notice.alert(
                context.getString(R.string.auth_default_error),
            ),
        )
    }
}
