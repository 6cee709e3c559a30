package ru.fp.sdk.corext

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

object PayloadBuilder {
    /** Logs that the core took [value], under its kind only. */
    fun describe(value: Any) = Log2.logInfo("Setters", value.javaClass.simpleName + " " + value)

    /** Logs [value] as [describe] does; the setter's change goes out with the next upload. */
    fun send(value: Any) = describe(value)

    /** Returns once the flag is true. */
    suspend fun waitUntilTrue(flag: StateFlow<Boolean>) {
        flag.first { it }
    }
}
