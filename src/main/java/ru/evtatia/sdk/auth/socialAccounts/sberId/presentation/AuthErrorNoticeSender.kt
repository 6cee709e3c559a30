/*
 * Turns a reported exception into one generic localized alert and queues it on the shared notice
 * channel.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class AuthErrorNoticeSender constructor(private val sink: Channel<Notice>, private val context: Context) {
    /**
     * The throwable is ignored, whether null or not, so every call sends the same message.
     */
    suspend operator fun invoke(throwable: Throwable?) {
        sink.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }
}
