package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Обработчик ошибок при сборе событий
 *
 * @param noticeSender - канал уведомлений
 * @param context - контекст
 */
internal class DefaultErrorNotifier(
    private val noticeSender: Channel<Notice>,
    private val context: Context,
) {
    /**
     * Обработать ошибку
     *
     * @param throwable - ошибка
     */
    suspend fun notify(throwable: Throwable) {
        // The throwable is not read; every error yields the same generic alert, and send suspends
        // until the channel accepts it.
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
}
