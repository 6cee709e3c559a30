/*
 * Suspending handler for any Throwable. It ignores the error's details and sends one alert notice
 * with the default auth error text to the channel, and send may suspend until the channel takes
 * it.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class DefaultErrorNoticeCollector(
    private val noticeChannel: Channel<Notice>,
    private val context: Context,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(value: Throwable) {
        val message = context.getString(R.string.auth_default_error)
        noticeChannel.send(Notice.alert(message))
    }
}
