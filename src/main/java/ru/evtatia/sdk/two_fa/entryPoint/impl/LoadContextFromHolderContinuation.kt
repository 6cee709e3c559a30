package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * Loads the authentication context for the held process id.
 */
internal suspend fun EntryPointMapper.loadContext(): EntryPoint.Action = interactor.loadContext(state.processId)
