package ru.evtatia.sdk.auth.utils

import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** Shows [message], the text of a failure, as an alert notice. */
internal suspend fun handleFailure(notices: SendChannel<Notice>, message: String) = FailureHandler.show(notices, message)
