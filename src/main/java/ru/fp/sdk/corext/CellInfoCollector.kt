package ru.fp.sdk.corext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import context.ContextHolder

/** Reads the cells that the phone sees once the core runs, and again in each new session. */
class CellInfoCollector(
    private val context: ContextHolder,
    private val service: ServiceState,
    private val session: SessionState,
    private val connection: ConnectionState,
    private val launcher: ScopedLauncher,
) : Startable {
    override fun start() {
        launcher.launch { service.enabled.collect(SwitchCollector(this@CellInfoCollector, 0)) }
        launcher.launch { session.changes(this@CellInfoCollector).collect(SwitchCollector(this@CellInfoCollector, 1)) }
    }

    companion object {
        /** Reports each cell's kind, whether the phone is registered on it and its signal strength; needs the fine location permission. */
        @JvmStatic
        suspend fun collectCellInfo(collector: CellInfoCollector) {
            val context = collector.context.context
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return
            val cells = telephony.allCellInfo.orEmpty().map {
                mapOf("type" to it.javaClass.simpleName, "registered" to it.isRegistered, "dbm" to it.cellSignalStrength.dbm)
            }
            collector.connection.scope.enqueue(Signal("cells", cells))
        }
    }
}

/** Reports the SIM card once: its state, roaming, operator name and code, network operator, whether a card is in and its country. */
class SimCollector(private val context: ContextHolder, private val connection: ConnectionState, private val launcher: ScopedLauncher) : Startable {
    override fun start() {
        launcher.launch {
            val telephony = context.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return@launch
            connection.scope.enqueue(
                SimInfo(
                    telephony.simState, telephony.isNetworkRoaming, telephony.simOperatorName, telephony.simOperator,
                    telephony.networkOperatorName, telephony.hasIccCard(), telephony.simCountryIso,
                )
            )
        }
    }
}
