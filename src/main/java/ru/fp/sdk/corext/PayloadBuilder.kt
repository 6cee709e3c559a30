package ru.fp.sdk.corext

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

object PayloadBuilder {
    /** Returns once the flag is true. */
    suspend fun waitUntilTrue(flag: StateFlow<Boolean>) {
        flag.first { it }
    }
}
