package ru.fp.sdk.corext

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.provider.Settings
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.Shadows.shadowOf
import stubs.antifraud.AntifraudServer

/** Each collector family, started by the core's start, reads what the test set on the platform and uploads it. */
@RunWith(RobolectricTestRunner::class)
class CollectorsTest {
    /**
     * The Robolectric application; the collectors read the shadows of its package manager and
     * system services, so the tests set state there.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * AntifraudServer.start returns at once when a server is already held, so it can run before
     * every test.
     */
    @Before
    fun server() = AntifraudServer.start()

    /** Starts a graph with the app's settings, as the Application does. */
    fun start(): SdkComponents2 = SdkComponents2(ServiceLocator(app), MutableStateFlow(Corext.components!!.scope.value as ClientConfig), DualQueue())
        .also { runBlocking { it.runInitializers() } }

    /** The first signal of [type] that [graph]'s session uploaded. */
    fun uploaded(graph: SdkComponents2, type: String, where: (JSONObject) -> Boolean = { true }): JSONObject {
        // Session id of this graph; the filter below skips uploads of other graphs and earlier
        // tests that share the server's list.
        val session = (graph.locatorComponent0.value as SessionState).session.value.sessionId
        // Two-minute deadline for the signal to arrive.
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            // Each pass re-reads every upload of the session and flattens their signals arrays in
            // order, so the earliest signal of the type that also passes where is returned.
            AntifraudServer.uploads.filter { it.optString("session") == session }
                .flatMap { upload -> upload.getJSONArray("signals").let { list -> (0 until list.length()).map(list::getJSONObject) } }
                .firstOrNull { it.getString("type") == type && where(it) }?.let { return it }
            // Past the deadline, check throws IllegalStateException with "no <type> signal".
            check(System.currentTimeMillis() < end) { "no $type signal" }
            // Polls every 20 ms.
            Thread.sleep(20)
        }
    }

    @Test
    fun anInstalledRootManagerIsReported() {
        // A package named as a root manager must come back as the first entry of rootApps in the
        // RequestOptions signal.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val report = uploaded(start(), "RequestOptions")
        assertEquals("com.topjohnwu.magisk", report.getJSONArray("rootApps").getString(0))
    }

    @Test
    fun theInstalledAppsAreReportedWithWhatTheyAskFor() {
        // The requested permission must appear prefixed with "permission:" under items, and
        // versionName "2.1" as the orderNumber of the first associatedSimpleRows entry.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.remote"
            versionName = "2.1"
            requestedPermissions = arrayOf(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
        })
        val remote = uploaded(start(), "SnapshotState").getJSONObject("items").getJSONObject("com.example.remote")
        assertEquals("permission:" + Manifest.permission.BIND_ACCESSIBILITY_SERVICE, remote.getJSONArray("items").getString(0))
        assertEquals("2.1", remote.getJSONArray("associatedSimpleRows").getJSONObject(0).getString("orderNumber"))
    }

    @Test
    fun locationPermissionsAndTheGpsProviderAreReported() {
        // Only coarse is granted and GPS is on, so the flags expected below are coarse true, fine
        // false, gps true.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val graph = start()
        val flags = uploaded(graph, "TriFlags")
        assertEquals(listOf(true, false, true), listOf(flags.getBoolean("coarse"), flags.getBoolean("fine"), flags.getBoolean("gps")))
        // Started again more often than its 500 ms window, the updater still reads the provider once a window.
        val updater = (graph.collectors.value as Iterable<*>).filterIsInstance<LocationStateUpdater>().single()
        updater.start()
        Thread.sleep(100)
        // The provider goes off 100 ms after the first start; the 20 restarts 100 ms apart then
        // span about 2 s, several 500 ms windows.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        repeat(20) {
            updater.start()
            Thread.sleep(100)
        }
        // The where predicate skips the earlier gps-true TriFlags, so this waits for a later
        // reading with gps false.
        uploaded(graph, "TriFlags") { !it.getBoolean("gps") }
    }

    @Test
    fun theCellsThePhoneSeesAreReportedWithTheFineLocationPermission() {
        // Fine location is granted and one registered LTE cell is set, so the first cells entry
        // must have type CellInfoLte and registered true.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setRegistered(true).build()))
        val cell = uploaded(start(), "cells").getJSONArray("value").getJSONObject(0)
        assertEquals(listOf("CellInfoLte", true), listOf(cell.getString("type"), cell.getBoolean("registered")))
    }

    @Test
    fun aSecondDisplayIsReported() {
        // addDisplay returns the new display's id; the ids expected are the default display 0,
        // then that id, in that order.
        val second = ShadowDisplayManager.addDisplay("w480dp-h800dp")
        val displays = uploaded(start(), "displays").getJSONArray("value")
        assertEquals(listOf(0, second), (0 until displays.length()).map { displays.getJSONObject(it).getInt("id") })
    }

    @Test
    fun theSimCardIsReported() {
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            // Operator name and country iso must come back as the SimInfo's name and locale.
            setSimOperatorName("Tele Operator")
            setSimCountryIso("ru")
        }
        val sim = uploaded(start(), "SimInfo")
        assertEquals(listOf("Tele Operator", "ru"), listOf(sim.getString("name"), sim.getString("locale")))
    }

    @Test
    fun debuggingSettingsAreReported() {
        // The global setting must be reported as the string "1" under its own key in value.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertEquals("1", uploaded(start(), "settings").getJSONObject("value").getString(Settings.Global.ADB_ENABLED))
    }

    @Test
    fun callsAreFollowedOnlyWithThePhonePermission() {
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        val denied = start()
        // Gives the graph without READ_PHONE_STATE time to register a callback if it were going
        // to, so the null check that follows means something.
        Thread.sleep(300)
        assertEquals(null, telephony.lastTelephonyCallback)

        // With the permission granted, a second graph must register a telephony callback.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val graph = start()
        val end = System.currentTimeMillis() + 120_000
        // check throws once the two-minute deadline passes; also sleeps 20 ms between checks.
        while (telephony.lastTelephonyCallback == null) check(System.currentTimeMillis() < end).also { Thread.sleep(20) }
        // With the phone idle, the first callActive value is false; ringing must then lead to a
        // callActive true signal.
        assertEquals(false, uploaded(graph, "callActive").getBoolean("value"))
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        uploaded(graph, "callActive") { it.getBoolean("value") }
        denied.collectors.value
    }
}
