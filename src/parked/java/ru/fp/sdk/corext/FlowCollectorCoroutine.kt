/*
 * Collects one of three owner flows, chosen by index: settings updates, analytics state or
 * repository updates, each into a FlowCollector2 given owner and a different number.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class FlowCollectorCoroutine(private val owner: LocationStateUpdater, private val index: Int) : suspend (CoroutineScope) -> Unit {

    // Starts the collection selected by [index].
    override suspend fun invoke(scope: CoroutineScope) {
        // Any index other than 0 or 1, negatives included, runs step2.
        when (index) {
            0 -> step0()
            1 -> step1()
            else -> step2()
        }
    }

    suspend fun step0() { owner.settings.updates.collect(FlowCollector2(owner, 1)) }
    suspend fun step1() { owner.analytics.state.collect(FlowCollector2(owner, 2)) }
    suspend fun step2() { owner.repository.updates.collect(FlowCollector2(owner, 0)) }
}
