package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.fp.sdk.corext.global.RequestOptions

/** The queue of requests to be made again, after a proxy failed them. */
class FlowHolder(val queue: ScopedLauncher) {
    val retries = MutableSharedFlow<RequestOptions>(extraBufferCapacity = 8)

    fun retry(options: RequestOptions) {
        queue.launch { retries.emit(options) }
    }
}
