/*
 * Runs one PhoneStateMonitor task picked by id: 0 reports device info, 1 collects sessionKind, and
 * any other id collects the settings flow.
 */
package ru.fp.sdk.corext

class SyncCoroutine : Any {
    private val owner: PhoneStateMonitor?
    private val id: Int

    constructor(owner: PhoneStateMonitor?, id: Int) : super() {
        this.owner = owner;
        this.id = id;
    }

    suspend fun run() {
        val i = id;
        if (i == 0) {
            owner!!.reportDeviceInfo();
        } else if (i == 1) {
            // collect suspends for as long as the flow keeps emitting; the adapter gets index 0
            // here and 1 in the settings branch.
            owner!!.repository.sessionKind.collect(EmitAdapter(owner!!, 0))
        } else {
            owner!!.settings.flow.collect(EmitAdapter(owner!!, 1))
        }
    }
}
