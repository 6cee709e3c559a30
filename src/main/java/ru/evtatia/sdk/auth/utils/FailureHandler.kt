package ru.evtatia.sdk.auth.utils

import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Reports a failure to the user as an alert notice.
 */
internal object FailureHandler {

    suspend fun show(notices: SendChannel<Notice>, message: String) {
        notices.send(Notice.alert(message))
    }
}
