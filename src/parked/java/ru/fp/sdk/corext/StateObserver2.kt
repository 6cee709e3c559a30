/*
 * Collects one of four flows from a NetworkMonitor, chosen by mode, and hands each emission to a
 * StateHandler.
 */
package ru.fp.sdk.corext

import spay.sdk.collect.ViewStateCollector

class StateObserver2(
    private val monitor: NetworkMonitor,
    private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // The flow holders are read once, when run starts, so a holder replaced later is
                // not followed.
                val state = monitor.flow.value
                state.stateFlow.collect(ViewStateCollector(StateHandler(monitor, 3), 29))
            }
            1 -> {
                val holder = monitor.state.value
                holder.secondary.collect(StateHandler(monitor, 0))
            }
            2 -> {
                val holder = monitor.state.value
                holder.primary.collect(StateHandler(monitor, 1))
            }
            else -> {
                val state = monitor.flow.value
                state.session.collect(StateHandler(monitor, 2))
            }
        }
    }
}
