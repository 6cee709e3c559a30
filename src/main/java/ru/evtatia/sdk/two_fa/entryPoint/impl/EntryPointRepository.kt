package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

interface EntryPointRepository {
    /** LoadingContextSuccess with the process's auth context, or LoadingContextFailed. */
    suspend fun loadContext(processId: String): EntryPoint.Action
}
