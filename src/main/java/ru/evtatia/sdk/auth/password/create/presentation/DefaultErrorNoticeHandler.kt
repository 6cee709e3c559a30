/*
 * Turns any error into the same generic alert notice on the channel and ignores the error's
 * content. The send call suspends while the channel cannot accept the notice.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class DefaultErrorNoticeHandler(
    private val noticeChannel: Channel<Notice>,
    private val context: Context,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(e: Throwable) {
        noticeChannel.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }
}
