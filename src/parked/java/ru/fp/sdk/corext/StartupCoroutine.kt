/*
 * Runs one startup step on a LocationTracker, chosen by index, with 6 and any unmatched value
 * running step6. step3 calls syncLocations and then launches all six other steps in owner.scope,
 * so index 3 starts everything.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class StartupCoroutine(private val owner: LocationTracker, private val index: Int) : suspend (CoroutineScope) -> Unit {

    // Runs the startup step selected by [index].
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> step0()
            1 -> step1()
            2 -> step2()
            3 -> step3()
            4 -> step4()
            5 -> step5()
            else -> step6()
        }
    }

    suspend fun step0() { owner.updateCount.start() }
    suspend fun step1() { owner.networkHolder.o() }
    suspend fun step2() { owner.receiverState.registerReceiver() }
    suspend fun step3() {
        owner.syncLocations()
        // syncLocations has returned before any of these launches; launching them in this order
        // does not make them finish in this order.
        owner.scope.launch { step6() }
        owner.scope.launch { step2() }
        owner.scope.launch { step5() }
        owner.scope.launch { step1() }
        owner.scope.launch { step4() }
        owner.scope.launch { step0() }
    }
    suspend fun step4() { owner.listenerRef.start() }
    suspend fun step5() { owner.gpsReceiverState.registerReceiver() }
    suspend fun step6() { owner.contextHolder.prepare() }
}
