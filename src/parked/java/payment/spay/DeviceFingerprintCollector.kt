/*
 * Gathers device, network, package and shared-library signals into the ru.fp.sdk.corext model
 * types, and sets up the StreamingAead held by TinkStreamingAead. The public methods are
 * independent of one another: each reads from appContext and builds its own result, and none uses
 * another's output. The only shared state is TinkStreamingAead.streamingAead, written by
 * initStreamingAead. Most readings sit in their own try block, which turns a failure into null or
 * false and rethrows CancellationException, so one unreadable signal does not drop the others.
 * Fixed strings are rebuilt from byte arrays at call time by taking one byte and then advancing by
 * the next skip. These strings include property keys, the intent action and category, digest
 * algorithm names, and log tags and messages.
 */
package payment.spay

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.pm.SharedLibraryInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.crypto.tink.StreamingAead
import ru.fp.sdk.corext.AccessPointInfo
import ru.fp.sdk.corext.CollectorUtils
import ru.fp.sdk.corext.DeviceInfo
import ru.fp.sdk.corext.DigestEncoder
import ru.fp.sdk.corext.EventLogger
import ru.fp.sdk.corext.KnownFilePaths
import ru.fp.sdk.corext.LibraryCatalog
import ru.fp.sdk.corext.SharedLibrariesInfo
import ru.fp.sdk.corext.SystemPropertiesInfo
import ru.fp.sdk.corext.WifiConnectionInfo
import ru.fp.sdk.corext.WifiScanEntry
import ru.fp.sdk.corext.WifiScanInfo
import ru.evtatia.sdk.auth.api.account.model.c_2
import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Raccoglie i segnali del dispositivo: pacchetti, Wi-Fi, [Build], librerie condivise e proprietà di sistema.
 *
 * Le stringhe offuscate si decodificano prendendo un byte e saltandone poi quanti indicati, a turno,
 * dalla lista dei salti.
 */
internal class DeviceFingerprintCollector(private val appContext: Context) {

    /** Crea lo [StreamingAead]; se fallisce, rimuove il keyset salvato nelle preferenze e riprova. */
    fun initStreamingAead() {
        val ctx = appContext
        // The result is stored only after one of the two createAead attempts returns.
        val aead: StreamingAead = try {
            TinkStreamingAead.createAead(ctx)
        } catch (e: Exception) {
            SdkLogger.log("TinkStreamingAead::createAead catch error $e", null, 3)
            try {
                // The saved keyset entry is removed before the retry so the second createAead does
                // not meet the same stored keyset. apply() updates the in-memory preferences at
                // once and writes to disk later.
                val sharedPreferences = ctx.getSharedPreferences("__androidx_security_crypto_encrypted_file_pref__", 0)
                if (sharedPreferences.contains("__androidx_security_crypto_encrypted_file_keyset__")) {
                    sharedPreferences.edit().remove("__androidx_security_crypto_encrypted_file_keyset__").apply()
                    SdkLogger.log("Keyset __androidx_security_crypto_encrypted_file_keyset__ was deleted from SharedPreferences", null, 2)
                }
            } catch (e1: Exception) {
                // A failure while clearing preferences is only logged, and the retry below still
                // runs.
                SdkLogger.log("TinkStreamingAead::deleteKeysetFromPrefs catch error $e1", null, 3)
            }
            // The retry has no try around it. If it also throws, the exception leaves the method
            // and streamingAead keeps its previous value.
            TinkStreamingAead.createAead(ctx)
        }
        TinkStreamingAead.streamingAead = aead
    }

    /** Tre proprietà di sistema e se la rete attiva passa da una VPN. */
    fun collectSystemProperties(): SystemPropertiesInfo {
        val ctx = appContext
        // Each key is rebuilt from its byte array and read with System.getProperty. A key with no
        // property set gives null, and so does any exception.
        val firstProperty = try {
            val bytes = byteArrayOf(104, 40, 44, 38, 116, -29, 108, 96, 116, 67, -75, 112, -127, 21, -28, 15, 46, -108,
                -121, 0, 112, 61, -21, -15, 114, -113, -101, 111, 32, -95, 120, -106, -125, 121, 112, 70, 72, -107, -99,
                127, 11, 111, -20, 48, 115, 1, -124, -30, 32, 116, -111, 88, -6, -113)
            // Trace: the loop takes bytes[0], moves to 1 and adds skips[0]=3 to land on 4. It
            // takes bytes[4], moves to 5 and adds 3 to reach 8, and so on. The 14 skips total 40,
            // so after 14 taken bytes the index is 14+40=54, exactly the loop bound.
            val skips = listOf(3, 3, 2, 4, 3, 3, 2, 2, 2, 2, 4, 2, 4, 4)
            val collected = ArrayList<Byte>()
            var i = 0
            var k = 0
            // The bound, the array and the skip list must agree. If the skips ran out before the
            // bound, every later index would be taken with no gaps.
            while (i < 54) {
                collected.add(bytes[i])
                i++
                if (k < skips.size) {
                    i += skips[k]
                    k++
                }
            }
            System.getProperty(String(collected.toByteArray(), Charsets.UTF_8))
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val secondProperty = try {
            val bytes = byteArrayOf(104, 33, -24, 116, -57, -80, 116, -94, 56, 112, 68, 109, -64, 46, 119, 64, 40, 112,
                15, -92, 53, 114, -93, 85, -74, -43, 111, 97, -125, 8, 120, 56, 98, 121, 97, 69, 80, -27, 123, 111, 77,
                -11, 114, -11, 31, 34, 116, 35, 11)
            // Same scheme: 14 skips totalling 35, plus 14 taken bytes, end on the bound 49.
            val skips = listOf(2, 2, 2, 3, 3, 3, 4, 3, 2, 2, 2, 2, 3, 2)
            val collected = ArrayList<Byte>()
            var i = 0
            var k = 0
            while (i < 49) {
                collected.add(bytes[i])
                i++
                if (k < skips.size) {
                    i += skips[k]
                    k++
                }
            }
            System.getProperty(String(collected.toByteArray(), Charsets.UTF_8))
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val thirdProperty = try {
            val bytes = byteArrayOf(104, -30, -102, 36, -63, 116, -102, 58, 116, -48, -8, 112, 103, 127, -46, 46, -115,
                -9, -117, 45, 110, -59, 41, 4, 50, 111, -51, -33, 110, -30, -81, -66, 80, -119, 98, 47, 88, 114, -39,
                -17, 127, 111, 26, -115, 57, 120, -7, 21, 77, 121, 28, 102, 72, 84, 38, 117, -64, 111, -112, -103, 115,
                -107, 94, -2, 16, 116, -28, 28, 41, 91, 115, 102, -122)
            // 18 skips totalling 55, plus 18 taken bytes, reach the bound 73.
            val skips = listOf(4, 2, 2, 3, 4, 4, 2, 3, 4, 3, 3, 3, 2, 4, 2, 4, 4, 2)
            val collected = ArrayList<Byte>()
            var i = 0
            var k = 0
            while (i < 73) {
                collected.add(bytes[i])
                i++
                if (k < skips.size) {
                    i += skips[k]
                    k++
                }
            }
            // Unlike the first two properties, a blank value is also turned into null, not only a
            // missing one.
            System.getProperty(String(collected.toByteArray(), Charsets.UTF_8))?.takeIf { !it.isBlank() }
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // A null from any step below, or a thrown exception, collapses to false through the
        // trailing elvis, so vpnActive is never null.
        val vpnActive = try {
            val cm = try { ctx.getSystemService("connectivity") as? ConnectivityManager } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
            if (cm == null) {
                null
            } else {
                // With no default network, activeNetwork is null, no capabilities come back, and
                // the result falls to false.
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (capabilities == null) {
                    null
                } else {
                    // A VPN counts as active only when the network has the VPN transport and also
                    // lacks NET_CAPABILITY_NOT_VPN. For example, a Wi-Fi network without the VPN
                    // transport gives false whatever its capabilities.
                    val hasVpnTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    val notVpn = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    hasVpnTransport && !notVpn
                }
            }
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null } ?: false
        return SystemPropertiesInfo(firstProperty, secondProperty, thirdProperty, vpnActive)
    }

    /** Pacchetti installati e quelli restituiti da [android.content.pm.PackageManager.queryIntentActivities] (API 30+), escluse le app di sistema. */
    fun listVisiblePackages(): HashSet<String> {
        // Packages found both in the installed list and in the activity query are stored once in
        // the set. A null PackageManager gives an empty set.
        val out = HashSet<String>()
        val pm = appContext.packageManager ?: return out
        // This call has no try, so an exception here leaves the method. Flags 0 ask for no extra
        // package data.
        val installed = pm.getInstalledPackages(0)
        // From API 30, an intent built from a rebuilt action and category is resolved with
        // queryIntentActivities, which adds the packages owning matching activities. Below 30,
        // launchers is null and only the installed list counts.
        val launchers = if (Build.VERSION.SDK_INT >= 30) {
            val actionBytes = byteArrayOf(97, -121, -15, 87, 110, 30, -84, 99, 100, -23, -86, 114, -13, -85, 111, 5,
                -106, 105, -39, 76, 116, 110, 100, -109, -35, 49, -57, 46, -32, -26, 105, 6, 68, 110, 43, 105, 116, -4,
                73, 101, 60, -98, 110, -34, 18, 120, 116, -47, 3, -93, 46, -28, 95, -29, 97, 29, 61, 108, -18, 99, -4,
                -117, 116, 116, 49, 105, 61, 11, 105, 15, -89, 69, 57, 111, 26, 42, 119, 110, 49, -2, -4, -86, 46, 54,
                106, 4, 77, 65, 73, 78)
            val actionSkips = listOf(3, 3, 2, 2, 2, 4, 4, 2, 2, 2, 2, 2, 3, 3, 3, 4, 3, 4, 4, 3, 4, 3)
            val actionCollected = ArrayList<Byte>()
            var actionPos = 0
            var actionStep = 0
            while (actionPos < 90) {
                actionPos = c_2.a(actionBytes[actionPos], actionCollected, actionPos, 1)
                if (actionStep < actionSkips.size) {
                    actionPos += actionSkips[actionStep]
                    actionStep++
                }
            }
            // The data URI is null, so only the action and category take part in matching.
            val intent = Intent(String(actionCollected.toByteArray(), Charsets.UTF_8), null)
            val categoryBytes = byteArrayOf(97, -55, -102, 45, 13, 110, 99, 9, -31, 100, 94, 69, -98, 114, 73, -111,
                111, 117, -81, 101, -31, 105, -115, -106, 65, 100, -19, -98, 105, 46, -48, -1, -37, 105, -43, -28, -88,
                -20, 110, -41, 96, -100, 116, -31, 106, 24, 101, 69, -113, 110, -22, 120, 116, 21, -21, 46, 122, -44,
                -89, 99, 123, -27, 97, 97, 73, -23, 116, 68, 89, 101, 31, -42, -6, 103, -84, 8, -92, 111, 41, -83, 122,
                114, -100, 121, 121, -74, -80, 46, -65, -21, 107, 76, 123, -11, 65, 71, -49, 12, 85, -88, 53, 78, 101,
                35, -125, 67, -128, -98, -93, 72, 80, -44, 86, 69, 114, 11, 82, 0, 42, -115)
            val categorySkips = listOf(4, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 2, 2, 2, 3, 2, 3, 2, 3, 3, 3, 2, 2, 3, 2, 3, 2,
                3, 3, 3, 2, 3)
            val categoryCollected = ArrayList<Byte>()
            var categoryPos = 0
            var categoryStep = 0
            while (categoryPos < 120) {
                categoryPos = c_2.a(categoryBytes[categoryPos], categoryCollected, categoryPos, 1)
                if (categoryStep < categorySkips.size) {
                    categoryPos += categorySkips[categoryStep]
                    categoryStep++
                }
            }
            intent.addCategory(String(categoryCollected.toByteArray(), Charsets.UTF_8))
            pm.queryIntentActivities(intent, 0)
        } else null
        for (pi in installed) {
            // A missing applicationInfo counts as flags 0, so that package is kept.
            val flags = pi.applicationInfo?.flags ?: 0
            if ((flags and 0x81) != 0) continue // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP: app di sistema, escluse
            out.add(pi.packageName)
        }
        // Resolved activities go through the same 0x81 filter on the owning application's flags.
        // The package name is taken from the activity info.
        launchers?.forEach { ri ->
            val ai = ri.activityInfo
            if ((ai.applicationInfo.flags and 0x81) != 0) return@forEach
            out.add(ai.packageName)
        }
        return out
    }

    /** Dati raccolti da [LibraryCatalog.collect]. */
    fun collectLibraryCatalog() = LibraryCatalog.collect(appContext)

    /** Dati raccolti da [CollectorUtils.collectDeviceData]. */
    fun collectDeviceData() = CollectorUtils.collectDeviceData(appContext)

    /** Versione dell'app ospite; null se non è leggibile. */
    fun appVersionName(): String? {
        val pm = appContext.packageManager ?: return null
        val packageName = appContext.packageName
        // Any failure in the lookup gives null instead of propagating.
        val info = try { pm.getPackageInfo(packageName, 4294) } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        return info?.versionName
    }

    /** BSSID, MAC e rete dell'AP Wi-Fi attivo. Null se manca il permesso di posizione o non si è su Wi-Fi. */
    fun collectWifiDetails(): WifiConnectionInfo? {
        val ctx = appContext
        // && binds tighter than ||, so coarse location alone passes, while fine location passes
        // only together with ACCESS_WIFI_STATE. For example, coarse denied, fine granted and Wi-Fi
        // state denied gives false. 0 is PERMISSION_GRANTED.
        val hasLoc = ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
                ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0 &&
                ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_WIFI_STATE") == 0
        if (!hasLoc) return null
        // A missing or unreadable ConnectivityManager ends the method with null.
        val cm = try { ctx.getSystemService("connectivity") as? ConnectivityManager } catch (c: CancellationException) { throw c } catch (_: Throwable) { null } ?: return null
        @Suppress("DEPRECATION")
        val onWifi = try {
            // The network type comes from the deprecated activeNetworkInfo. An absent or
            // disconnected network gives a null type.
            val ni = cm.activeNetworkInfo
            ni?.takeIf { it.isConnected }?.type
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // A null type or any type other than TYPE_WIFI returns null, so cellular or Ethernet
        // connections give no WifiConnectionInfo.
        if (onWifi != ConnectivityManager.TYPE_WIFI) return null
        val wm = try { ctx.getSystemService("wifi") as? WifiManager } catch (c: CancellationException) { throw c } catch (_: Throwable) { null } ?: return null
        @Suppress("DEPRECATION")
        val info = try { wm.connectionInfo } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // bssid is null when connectionInfo was null or unreadable, and that also skips the scan
        // lookup below.
        val bssid = try { info?.bssid } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val mac = try {
            val real = info?.macAddress
            if (real == null) null
            else {
                val bytes = byteArrayOf(48, 72, -49, 50, -3, 6, 58, 9, -103, 48, 27, -68, 48, 64, -8, -88, -63, 58, 13,
                    -108, 61, 56, 48, -113, -86, -117, -114, 48, 89, -84, 58, 75, -43, 125, -83, 48, -75, 49, -103, 48,
                    -91, -78, -100, -41, 58, -3, 87, 82, 48, 96, -11, -115, 48, -98, -34, -88, 58, 97, -54, -10, 84, 48,
                    -115, -5, 102, 48, -113, -66, 127, 109)
                // 17 skips totalling 53, plus 17 taken bytes, reach the bound 70.
                val skips = listOf(2, 2, 2, 2, 4, 4, 4, 2, 4, 3, 4, 3, 3, 3, 4, 3, 4)
                val collected = ArrayList<Byte>()
                var i = 0
                var k = 0
                while (i < 70) {
                    collected.add(bytes[i])
                    i++
                    if (k < skips.size) {
                        i += skips[k]
                        k++
                    }
                }
                // A reported MAC equal to the rebuilt fixed string is replaced by null, so only a
                // different value is kept.
                if (real == String(collected.toByteArray(), Charsets.UTF_8)) null
                else real
            }
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // The scan results are searched for the entry whose BSSID matches the connected one. No
        // match gives a null network, and so does any exception inside runCatching.
        val network = if (bssid == null) null else runCatching {
            val sr = wm.scanResults?.firstOrNull { it.BSSID == bssid } ?: return@runCatching null
            // Capabilities and SSID are read separately, so one unreadable field does not drop the
            // other. The SSID falls back to the connection info's SSID when the scan entry gives
            // null.
            val capabilities = runCatching { sr.capabilities }.getOrNull()
            val ssid = runCatching { sr.SSID }.getOrNull() ?: (try { info?.ssid } catch (c: CancellationException) { throw c } catch (_: Throwable) { null })
            AccessPointInfo(capabilities, ssid)
        }.getOrNull()
        // mac and network can each be null independently of bssid.
        return WifiConnectionInfo(bssid, mac, network)
    }

    /** Segnali da [Build], [android.content.res.Configuration], [StatFs] e [Settings.Global]; ogni segnale è null se la lettura fallisce. */
    fun collectDeviceInfo(): DeviceInfo? {
        val ctx = appContext
        // These paths are used only further down, where each one is checked on disk.
        val packagesLookFine = KnownFilePaths.paths
        // Each Build field is read in its own try, so a failure nulls only that field.
        val board = try { Build.BOARD } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val bootLoader = try { Build.BOOTLOADER } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val brand = try { Build.BRAND } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val device = try { Build.DEVICE } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val display = try { Build.DISPLAY } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val fingerprint = try { Build.FINGERPRINT } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val hardware = try { Build.HARDWARE } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val host = try { Build.HOST } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val id = try { Build.ID } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val manufacturer = try {
            val builder = StringBuilder()
            val bytes = byteArrayOf(32, -43, -76, 85)
            // With one skip of 3 and a bound of 4, only bytes[0] is taken: index 0, then 1+3=4
            // ends the loop. The separator is therefore a one-byte string.
            val skips = listOf(3)
            val collected = ArrayList<Byte>()
            var k = 0
            var i = 0
            while (i < 4) {
                collected.add(bytes[i])
                i++
                if (k < skips.size) {
                    i += skips[k]
                    k++
                }
            }
            val separator = String(collected.toByteArray(), Charsets.UTF_8)
            // The result is MANUFACTURER, then the separator, then MODEL, in that order.
            builder.append(Build.MANUFACTURER, separator, Build.MODEL)
            builder.toString()
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val product = try { Build.PRODUCT } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val radioVersion = try { Build.getRadioVersion() } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // The serial is requested only from API 26 and with READ_PHONE_STATE granted. Otherwise it
        // is null and getSerial is never called.
        val serialId = if (Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(ctx, "android.permission.READ_PHONE_STATE") == 0) {
            var serialError: Throwable? = null
            // serialError tells a thrown error apart from a null result, so only a throw leads to
            // the event log below.
            val s = try { Build.getSerial() } catch (c: CancellationException) { throw c } catch (t: Throwable) { serialError = t; null }
            if (serialError != null) {
                // The tag and message for the event are rebuilt only on this error path.
                val tagBytes = byteArrayOf(80, 72, -1, 2, 97, -100, 106, 114, 28, -22, -118, 97, 107, -104, 32, 109, 29,
                    -9, 124, 73, 115, 31, -67, 79, 96, -66, -34, 115, 110, 35, -14, 16, 99, 37, -82, 116, 101, -107, 65)
                val tagSkips = listOf(3, 2, 3, 3, 4, 2, 4, 3, 3, 2)
                val tagCollected = ArrayList<Byte>()
                var tagPos = 0
                var tagStep = 0
                while (tagPos < 39) {
                    tagPos = c_2.a(tagBytes[tagPos], tagCollected, tagPos, 1)
                    if (tagStep < tagSkips.size) {
                        tagPos += tagSkips[tagStep]
                        tagStep++
                    }
                }
                val tag = String(tagCollected.toByteArray(), Charsets.UTF_8)
                val messageBytes = byteArrayOf(103, -128, 106, -42, 101, 98, -44, -5, 116, -7, -83, 72, 32, -17, -103,
                    -23, 110, 115, -120, -68, 108, 13, 101, 23, -19, 114, 45, -69, 105, -33, -112, 99, 97, -83, 34,
                    -116, 108, 127, 107, 59, 32, -72, -5, 110, 32, -83, -6, 117, -91, -121, 109, -128, 94, 98, -118, 11,
                    -68, 101, -118, -6, 114, 13, 122, 15, 12, 32, 109, -41, -31, 105, 23, 63, 59, 118, 115, 26, -14, 32,
                    24, 73, 64, 110, -75, -50, 14, 111, -76, 3, 90, -56, 116, -81, -118, -29, 32, 104, 30, -64, 112, 101,
                    114, 109, 105, 116, 116, 101, 100)
                val messageSkips = listOf(3, 3, 3, 4, 4, 2, 2, 3, 3, 3, 2, 3, 2, 2, 3, 2, 4, 3, 4, 2, 3, 3, 4, 3, 3)
                val messageCollected = ArrayList<Byte>()
                var messagePos = 0
                var messageStep = 0
                while (messagePos < 107) {
                    messagePos = c_2.a(messageBytes[messagePos], messageCollected, messagePos, 1)
                    if (messageStep < messageSkips.size) {
                        messagePos += messageSkips[messageStep]
                        messageStep++
                    }
                }
                // The exception object is not passed to the log, and serialId stays null in this
                // case.
                EventLogger.log(tag, String(messageCollected.toByteArray(), Charsets.UTF_8), false)
            }
            s
        } else null
        // True only for ENCRYPTION_STATUS_ACTIVE or ENCRYPTION_STATUS_ACTIVE_PER_USER. Any other
        // status, or a failed lookup or cast, gives false.
        val devicePolicy = try {
            (ctx.getSystemService("device_policy") as DevicePolicyManager).storageEncryptionStatus.let { it == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE || it == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER }
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { false }
        // Keeps the KnownFilePaths entries that exist on the device, in their listed order. An
        // empty result becomes null.
        val disabledPackages = packagesLookFine.filterTo(ArrayList<String>()) { File(it).exists() }.takeIf { it.isNotEmpty() }
        // A missing setting reads as the default 0, which, like any negative value, becomes null.
        val bootCount = try { Settings.Global.getInt(ctx.contentResolver, "boot_count", 0).takeIf { it > 0 } } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        val locale = try { Locale.getDefault().toString() } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // locale is the process default, while systemLocale is the first locale of the resources
        // configuration. They differ if the default was changed at runtime.
        val systemLocale = try { (ctx.resources.configuration.locales?.get(0))?.toString() } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
        // Free and total bytes of the partition at Environment.getRootDirectory(). A failure gives
        // a pair of nulls rather than null, so the destructuring always has two values.
        val (ramStorageFreeSize, ramStorageSize) = try {
            val fs = StatFs(Environment.getRootDirectory().absolutePath)
            Pair<Long?, Long?>(fs.availableBytes, fs.totalBytes)
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null } ?: Pair<Long?, Long?>(null, null)
        // Read only when external storage is MEDIA_MOUNTED or MEDIA_MOUNTED_READ_ONLY. Otherwise,
        // or on failure, both values are null.
        val (internalStorageFreeSize, internalStorageSize) = try {
            val st = Environment.getExternalStorageState()
            if (st == Environment.MEDIA_MOUNTED || st == Environment.MEDIA_MOUNTED_READ_ONLY) {
                val fs = StatFs(Environment.getExternalStorageDirectory().absolutePath)
                Pair<Long?, Long?>(fs.availableBytes, fs.totalBytes)
            } else null
        } catch (c: CancellationException) { throw c } catch (_: Throwable) { null } ?: Pair<Long?, Long?>(null, null)
        // Arguments are positional, so their order must match the DeviceInfo constructor.
        return DeviceInfo(
            board, bootLoader, brand, device, display,
            fingerprint, hardware, host, id, manufacturer,
            product, radioVersion, serialId, devicePolicy,
            disabledPackages, bootCount, locale, systemLocale,
            ramStorageFreeSize, ramStorageSize,
            internalStorageFreeSize, internalStorageSize,
        )
    }

    /** Digest dei nomi delle librerie condivise (da API 26 anche di nomi e versioni). Null se non ce ne sono o se la raccolta fallisce. */
    fun collectLibraryDigests(): SharedLibrariesInfo? {
        val ctx = appContext
        // failure records whether the try block threw, and it decides below whether the error
        // event is logged.
        var failure: Throwable? = null
        val result = try {
            // Each library becomes an entry through LibraryCatalog.describe against
            // knownLibraries, in iteration order.
            val entries = ArrayList<Any?>()
            val namesAlgorithmBytes = byteArrayOf(83, 87, -7, 72, -62, -53, -19, -56, 65, -96, -42, 59, 45, -42, -13,
                50, -50, -55, -25, 53, 56, 5, 54, -59, -13, -17)
            // 7 skips totalling 19, plus 7 taken bytes, reach the bound 26. The string names the
            // algorithm for MessageDigest.getInstance, which throws on an unknown name and sends
            // control to the catch.
            val namesAlgorithmSkips = listOf(2, 4, 3, 2, 3, 2, 3)
            val namesAlgorithmCollected = ArrayList<Byte>()
            var namesPos = 0
            var namesStep = 0
            while (namesPos < 26) {
                namesAlgorithmCollected.add(namesAlgorithmBytes[namesPos])
                namesPos++
                if (namesStep < namesAlgorithmSkips.size) {
                    namesPos += namesAlgorithmSkips[namesStep]
                    namesStep++
                }
            }
            val namesDigest = MessageDigest.getInstance(String(namesAlgorithmCollected.toByteArray(), Charsets.UTF_8))
            val knownLibraries = LibraryCatalog.knownLibraries
            val versionsDigest: MessageDigest?
            if (Build.VERSION.SDK_INT >= 26) {
                @Suppress("UNCHECKED_CAST")
                val libs = io.flutter.view.c_2.l(ctx.packageManager) as List<SharedLibraryInfo>
                // An empty list returns null from the whole method. This skips the success event
                // and all of the error-logging code after the try.
                if (libs.isEmpty()) return null
                val versionsAlgorithmBytes = byteArrayOf(83, 7, -10, 72, -28, -48, -119, 65, 105, 114, -47, -57, 45,
                    -128, -92, 89, 50, -69, 76, -47, -41, 53, 3, 123, 108, 54, 61, 37, -13)
                // 7 skips totalling 22, plus 7 taken bytes, reach the bound 29.
                val versionsAlgorithmSkips = listOf(2, 3, 4, 3, 4, 3, 3)
                val versionsAlgorithmCollected = ArrayList<Byte>()
                var versionsPos = 0
                var versionsStep = 0
                while (versionsPos < 29) {
                    versionsAlgorithmCollected.add(versionsAlgorithmBytes[versionsPos])
                    versionsPos++
                    if (versionsStep < versionsAlgorithmSkips.size) {
                        versionsPos += versionsAlgorithmSkips[versionsStep]
                        versionsStep++
                    }
                }
                versionsDigest = MessageDigest.getInstance(String(versionsAlgorithmCollected.toByteArray(), Charsets.UTF_8))
                // Both digests are fed in one pass. The names digest gets each name alone, while
                // the versions digest gets name and version joined with no separator; for example,
                // name "lib" and version 3 add the bytes of "lib3".
                for (l in libs) {
                    val name = l.name
                    @Suppress("DEPRECATION")
                    val version = l.version
                    namesDigest.update(name.toByteArray(Charsets.UTF_8))
                    versionsDigest.update((name + version).toByteArray(Charsets.UTF_8))
                    entries.add(LibraryCatalog.describe(name, knownLibraries))
                }
            } else {
                // Below API 26 only systemSharedLibraryNames is used. A null or empty array
                // returns null at once, and versionsDigest stays null.
                val names = ctx.packageManager.systemSharedLibraryNames
                if (names == null || names.isEmpty()) return null
                for (n in names) {
                    namesDigest.update(n.toByteArray(Charsets.UTF_8))
                    entries.add(LibraryCatalog.describe(n, knownLibraries))
                }
                versionsDigest = null
            }
            val tagBytes = byteArrayOf(83, 45, 97, 121, 76, 110, 119, 115, -113, -49, -90, 122, 116, -16, 127, 101, 119,
                -22, -115, 19, 109, 118, 64, 76, 80, -99, 35, 114, 88, 116, 111, 74, 90, 42, 118, -36, -61, 105, 7, -63,
                59, 100, 0, 68, 122, 49, 101, -84, -15, 114, -45, 47, 11, 99)
            // 14 skips totalling 40, plus 14 taken bytes, reach the bound 54.
            val tagSkips = listOf(2, 3, 4, 2, 4, 3, 2, 2, 3, 2, 3, 4, 2, 4)
            val tagCollected = ArrayList<Byte>()
            var tagPos = 0
            var tagStep = 0
            while (tagPos < 54) {
                tagCollected.add(tagBytes[tagPos])
                tagPos++
                if (tagStep < tagSkips.size) {
                    tagPos += tagSkips[tagStep]
                    tagStep++
                }
            }
            val tag = String(tagCollected.toByteArray(), Charsets.UTF_8)
            val messageBytes = byteArrayOf(115, 66, 94, 104, 8, 56, 97, 35, -22, 114, 63, 99, 12, 46, 101, 77, -99, 22,
                -95, 100, 80, -18, -104, -14, 32, -78, -117, 108, 45, 68, 52, -46, 105, -112, -20, -58, 45, 98, -95,
                -64, 114, 115, -44, 97, 108, -123, 114, -35, -26, 122, 105, -80, -14, 101, -116, -115, 115, -102, -1,
                41, 32, -98, 119, 100, -116, -76, 97, -38, -34, 30, 85, 116, 47, -100, 37, 27, 97, -33, 47, 22, 32, 109,
                -35, 104, -30, 109, 97, 23, 43, 97, -90, 115, 23, -70, -104, -56, 32, -59, 121, 99, 33, 83, -49, 108,
                104, 116, 103, 30, -59, 97, 79, 19, 110, -55, -36, 103, 112, -106, -18, 107, 101, 86, -89, 100, 36, -47,
                76, -24)
            // 33 skips totalling 95, plus 33 taken bytes, reach the bound 128.
            val messageSkips = listOf(2, 2, 2, 4, 4, 4, 2, 4, 4, 2, 2, 2, 3, 2, 2, 3, 2, 2, 4, 4, 3, 2, 2, 4, 4, 2, 4,
                4, 2, 2, 4, 2, 4)
            val messageCollected = ArrayList<Byte>()
            var messagePos = 0
            var messageStep = 0
            while (messagePos < 128) {
                messageCollected.add(messageBytes[messagePos])
                messagePos++
                if (messageStep < messageSkips.size) {
                    messagePos += messageSkips[messageStep]
                    messageStep++
                }
            }
            // This event is logged on every successful collection, before the result is built.
            EventLogger.log(tag, String(messageCollected.toByteArray(), Charsets.UTF_8), false)
            // digest() completes and resets each MessageDigest. The encoded names digest is always
            // present, and the versions digest only when it was created.
            SharedLibrariesInfo(
                entries,
                DigestEncoder.encode(namesDigest.digest()),
                versionsDigest?.let { DigestEncoder.encode(it.digest()) },
            )
        } catch (c: CancellationException) { throw c } catch (t: Throwable) { failure = t; null }
        // The error tag and message are rebuilt whenever the try block ends without an early
        // return, success included, but they are logged only when failure is set.
        val errorTagBytes = byteArrayOf(83, -116, -82, 121, -118, -99, 115, -121, -73, 112, 116, 100, -45, 56, -41, 101,
            106, 72, -78, 109, -47, 30, 20, 80, 8, -1, 48, 77, 114, 45, 53, -21, 111, -53, -25, 118, 1, -44, 105, 12, 46,
            100, -23, -111, -36, -65, 101, 47, 108, -50, -71, 114, -100, 95)
        val errorTagSkips = listOf(2, 2, 3, 4, 3, 3, 4, 3, 2, 2, 2, 4, 4, 2)
        val errorTagCollected = ArrayList<Byte>()
        var errorTagPos = 0
        var errorTagStep = 0
        while (errorTagPos < 54) {
            errorTagPos = CollectorUtils.addByte(errorTagBytes[errorTagPos], errorTagCollected, errorTagPos)
            if (errorTagStep < errorTagSkips.size) {
                errorTagPos += errorTagSkips[errorTagStep]
                errorTagStep++
            }
        }
        val errorTag = String(errorTagCollected.toByteArray(), Charsets.UTF_8)
        val errorMessageBytes = byteArrayOf(102, -95, -60, -97, 97, -59, -66, 108, -26, 105, 73, -126, 108, -98, -2, 72,
            -77, 101, 115, -7, 100, -2, 21, 3, 32, -110, -58, 116, 87, 84, 52, 111, 84, 76, 108, 104, 32, -48, -15, 103,
            50, -54, -47, 101, -19, -42, 116, -112, 83, 32, -96, 1, -40, 92, 115, 85, 0, -117, 104, -99, 11, 25, 97, 118,
            93, -8, 114, 53, -127, -22, 101, 80, 111, -67, 100, 6, -87, 89, 32, 6, 82, 108, 24, -86, 5, -46, 105, -76, 4,
            -80, 5, 98, -76, -47, -25, -88, 114, 123, -30, 97, 36, -96, -127, 114, -21, -28, 31, -43, 105, -59, -9, 101,
            -89, -28, 115, 0, 93, 21, 32, 32, 62, 51, -81, 100, 125, 104, 97, -53, 83, -127, 6, 116, -29, 93, 80, 41, 97,
            12, 51, 62)
        val errorMessageSkips = listOf(3, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3, 2, 2, 4, 3, 3, 3, 3, 3, 3, 2, 4, 4, 4, 2, 3, 4,
            2, 2, 3, 4, 2, 4, 4, 3)
        val errorMessageCollected = ArrayList<Byte>()
        var errorMessagePos = 0
        var errorMessageStep = 0
        while (errorMessagePos < 140) {
            errorMessagePos = CollectorUtils.addByte(errorMessageBytes[errorMessagePos], errorMessageCollected, errorMessagePos)
            if (errorMessageStep < errorMessageSkips.size) {
                errorMessagePos += errorMessageSkips[errorMessageStep]
                errorMessageStep++
            }
        }
        val errorMessage = String(errorMessageCollected.toByteArray(), Charsets.UTF_8)
        if (failure != null) {
            // The caught Throwable is not passed to logError, whose third argument is null.
            EventLogger.logError(errorTag, errorMessage, null, false)
        }
        // Null at this point means a caught failure; the empty-library cases have already
        // returned.
        return result
    }

    /** Reti Wi-Fi visibili nell'ultima scansione. Null se manca il permesso di posizione o il [WifiManager]. */
    fun collectWifiScanResults(): WifiScanInfo? {
        val ctx = appContext
        // Same permission rule as collectWifiDetails: coarse location alone, or fine location
        // together with ACCESS_WIFI_STATE.
        if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
            ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0 &&
            ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_WIFI_STATE") == 0
        ) {
            // Unlike collectWifiDetails, there is no check that the device is on Wi-Fi. The last
            // scan results are read whenever a WifiManager is available.
            val wm = try { ctx.getSystemService("wifi") as? WifiManager } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
            if (wm != null) {
                val list = ArrayList<WifiScanEntry>()
                // This call has no try, so an exception from scanResults leaves the method. A null
                // list gives an empty WifiScanInfo rather than null.
                val scanResults = wm.scanResults
                if (scanResults != null) {
                    for (result in scanResults) {
                        // Each field is read on its own, so an entry is still added when SSID,
                        // level or BSSID is unreadable. Entries keep the order of scanResults.
                        val ssid = try { result.SSID } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
                        val bssid = try { result.BSSID } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
                        val level = try { result.level } catch (c: CancellationException) { throw c } catch (_: Throwable) { null }
                        list.add(WifiScanEntry(ssid, level, bssid))
                    }
                }
                return WifiScanInfo(list)
            }
        }
        return null
    }
}
