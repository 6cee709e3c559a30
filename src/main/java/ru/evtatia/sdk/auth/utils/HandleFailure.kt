package ru.evtatia.sdk.auth.utils

import kotlinx.coroutines.channels.SendChannel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Shows a failure: a request the server is still working on goes to [onWait] with when to ask
 * again; any other failure is a notice with its text.
 */
internal suspend fun handleFailure(
    notices: SendChannel<Notice>,
    failure: Failure,
    resourceMapper: ResourceMapper,
    onWait: (OffsetDateTime) -> Unit,
) {
    if (failure is ProcessingRequestFailure) {
        onWait(OffsetDateTime.now().plusSeconds(failure.retryAfter))
    } else {
        notices.send(Notice.alert(resourceMapper.map(failure)))
    }
}
