package ru.evtatia.sdk.auth.passport.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Error handler that sends one alert with the default error text. The Throwable is never shown.
 */
internal class ShowDefaultErrorNotice(
    private val noticeSender: Channel<Notice>,
    private val context: Context
) {

    // Any error is reported to the user with the default error text
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(error: Throwable) {
        // Suspends until the channel accepts the notice.
        noticeSender.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }
}
