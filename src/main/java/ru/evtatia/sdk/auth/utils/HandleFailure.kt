package ru.evtatia.sdk.auth.utils

import kotlinx.coroutines.channels.SendChannel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** Shows [message], the text of a failure, as an alert notice. */
internal suspend fun handleFailure(notices: SendChannel<Notice>, message: String) = FailureHandler.show(notices, message)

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
        handleFailure(notices, resourceMapper.map(failure))
    }
}
