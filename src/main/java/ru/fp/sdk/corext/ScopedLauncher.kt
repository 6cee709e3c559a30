package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A scope of its own for the core's background work; one failing job leaves the others running. */
class ScopedLauncher : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = (this as CoroutineScope).launch(block = block)
}
