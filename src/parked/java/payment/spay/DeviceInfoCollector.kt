/*
 * Runs one of many small jobs, chosen by a case index, against a single captured value. The jobs
 * cover device and environment collection, a security and emulator check, sensor listing, package
 * signature and file hashing, queueing observer and sensor jobs, restoring window callbacks and
 * tearing down runtime scopes. The instance is a suspending function of a CoroutineScope, so
 * invoke is its only entry point. It casts capturedValue to the type the chosen case needs and
 * returns that case's result, often Unit. Fixed strings are rebuilt at run time with decodeStep
 * before use. Several collectors wrap each read in its own try, so one failure yields a null field
 * while coroutine cancellation still propagates.
 */
package payment.spay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.media.MediaDrm
import android.os.Build
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import bz.ClosableSource
import bz.CollectTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import lifecycle.SessionBinder
import props.SystemPropertiesReader
import app.work.constraints.ConstraintBroadcastReceiver
import ru.fp.sdk.corext.BroadcastMonitor
import ru.fp.sdk.corext.DeviceIds
import ru.fp.sdk.corext.DeviceUtils
import ru.fp.sdk.corext.DrmSchemes
import ru.fp.sdk.corext.EnvironmentCollector
import ru.fp.sdk.corext.EnvironmentInfo
import ru.fp.sdk.corext.FileHashes
import ru.fp.sdk.corext.Handlers
import ru.fp.sdk.corext.HexUtils
import ru.fp.sdk.corext.HostInfo
import ru.fp.sdk.corext.Log2
import ru.fp.sdk.corext.ObserverJob
import ru.fp.sdk.corext.ObserverStarter
import ru.fp.sdk.corext.ProcessObserver
import ru.fp.sdk.corext.ProcessObserverJob
import ru.fp.sdk.corext.ScreenSizeDp
import ru.fp.sdk.corext.SdkRuntime
import ru.fp.sdk.corext.SensorJob
import ru.fp.sdk.corext.SensorMonitor
import ru.fp.sdk.corext.SessionClosed
import ru.fp.sdk.corext.SignatureInfo
import ru.fp.sdk.corext.StateRefresher
import ru.fp.sdk.corext.ThreadGuard
import ru.fp.sdk.corext.UrlUtils
import ru.fp.sdk.corext.WindowBounds
import ru.fp.sdk.corext.WindowInterceptor
import ru.fp.sdk.corext.WindowTracker
import s7.n_2
import session.CollectorSession
import spay.sdk.data.dto.StartDeviceInfoModel
import spay.sdk.domain.model.BnplMethod
import zone.bi.mobile.fingerprint.api.b_2

class DeviceInfoCollector(private val capturedValue: Any, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Each case casts capturedValue to a specific type without checking it first, so pairing a
     * caseIndex with the wrong kind of value throws ClassCastException. Any index other than 0
     * through 18 falls to hashFile, which expects a File.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> runSecurityCheck()
        // Returns the session identifier converted to text rather than the identifier object
        // itself.
        1 -> ((capturedValue as SessionIdProvider).state as SessionState).identifier.toString()
        2 -> buildFingerprintReport()
        3 -> {
            val stack = capturedValue as NavigationStack
            val backStack = stack.backStack
            // Replaces the back stack value with n_2.K0 of the current value and n_2.v0 of that
            // same value. Both reads happen before the single assignment.
            backStack.value = n_2.K0(backStack.value, n_2.v0(stack.backStack.value))
            Unit
        }
        4 -> {
            // The touch-cancel metric is tracked before TouchCancelledAction is dispatched to the
            // store.
            val event = MetricEvent(UiEvent.TOUCH_CANCEL, 8, 2)
            val handler = capturedValue as TouchCancelHandler
            handler.metrics.track(event)
            val isBnpl = (handler.state as SessionState).selectedMethod.value is BnplMethod
            (handler.store as ActionStore).dispatch(TouchCancelledAction)
            Unit
        }
        5 -> {
            // getLocationOnScreen fills the two-element array with x, then y. Only x is kept,
            // paired with the decor view's height.
            val location = IntArray(2)
            val decorView = (capturedValue as Activity).window.decorView
            decorView.getLocationOnScreen(location)
            WindowBounds(location[0].toFloat(), decorView.height.toFloat())
        }
        6 -> {
            val starter = capturedValue as ObserverStarter
            // Enqueues three observer jobs on the starter's queue, in the order 2, 1, 0 of their
            // last argument.
            starter.queue.enqueue(ObserverJob(starter, null, 2))
            val job = ObserverJob(starter, null, 1)
            val queue = starter.queue
            queue.enqueue(job)
            queue.enqueue(ObserverJob(starter, null, 0))
            Unit
        }
        7 -> {
            val observer = capturedValue as ProcessObserver
            val job = ProcessObserverJob(observer, null)
            observer.queue.enqueue(job)
            Unit
        }
        8 -> reportSensors()
        9 -> {
            val binder = capturedValue as SessionBinder
            val session = binder.session as CollectorSession
            val callback = ApplicationAction(binder, 21)
            // ThreadGuard.check runs before the callback. If the session's context is not an
            // Application, no callback runs and Unit is still returned.
            ThreadGuard.check()
            val application = session.context as? Application
            if (application != null) {
                callback.invoke(application)
            }
            Unit
        }
        10 -> collectDeviceInfo()
        11 -> {
            StateRefresher.refresh(capturedValue as StateRefresher)
            Unit
        }
        12 -> restoreWindowCallbacks()
        13 -> collectDeviceIds()
        // This case returns the display array directly instead of Unit.
        14 -> (capturedValue as DisplayManager).displays
        15 -> registerScreenReceiver()
        16 -> {
            val monitor = capturedValue as SensorMonitor
            // Enqueues three sensor jobs in the order 2, 0, 1 of their last argument.
            // taskQueue.value is read again for each job, so each job goes to whichever queue is
            // current at that moment.
            monitor.taskQueue.value.enqueue(SensorJob(monitor, null, 2))
            val taskQueue = monitor.taskQueue
            taskQueue.value.enqueue(SensorJob(monitor, null, 0))
            taskQueue.value.enqueue(SensorJob(monitor, null, 1))
            Unit
        }
        17 -> collectSignatures()
        18 -> clearState()
        else -> hashFile()
    }

    /**
     * Runs the fingerprint collector with five parameters, parses its JSON report into
     * StartDeviceInfoModel and gathers findings into a map. An empty map dispatches CheckPassed;
     * otherwise CheckFailed carries the map. Metric events mark the start and the outcome of the
     * check.
     */
    private fun runSecurityCheck(): Any {
        val runner = capturedValue as SecurityCheckRunner
        runner.metrics.track(MetricEvent(SecurityEvent.SC_BIZONE, 2, 18))
        val provider = runner.fingerprint as FingerprintProvider
        val request = FingerprintRequest(arrayListOf(b_2.X, b_2.k, b_2.H0, b_2.I0, b_2.V0))
        FingerprintRequest(FingerprintParams.all)
        val session = provider.collector.collect(request)
        // Pending collection tasks are handed to the shared CollectTask executor, so they run on
        // its threads rather than in this coroutine.
        for (task in session.pendingTasks) {
            CollectTask.executor.execute(task.runnable())
        }
        val report: String = session.buildReport()
        // Sources that hold resources are released once the report string has been built.
        for (source in session.sources.values) {
            if (source is ClosableSource) {
                source.release()
            }
        }
        val model = Gson().fromJson(report, TypeToken.get(StartDeviceInfoModel::class.java))
        val map = LinkedHashMap<String, String>()
        // Compromised becomes a finding only at 16 or above, so values 0 to 15 never fail the
        // check on their own.
        if (model.compromised >= 16) {
            map["Compromised"] = model.compromised.toString()
        }

        // Emulator heuristics: Google SDK images, generic builds, known emulator vendors, then ro.kernel.qemu
        val manufacturer = Build.MANUFACTURER
        // The block yields true at the first heuristic that matches. The ro.kernel.qemu read,
        // which may start a process, is reached only when every Build check before it fails.
        val isEmulator = run {
            // The SDK image patterns are tested only when the manufacturer is exactly Google and
            // the brand is exactly google. Both comparisons are case-sensitive.
            if (manufacturer == "Google" && Build.BRAND == "google") {
                val fingerprint = Build.FINGERPRINT
                if (fingerprint.startsWith("google/sdk_gphone_") && fingerprint.endsWith(":user/release-keys")
                    && Build.PRODUCT.startsWith("sdk_gphone_") && Build.MODEL.startsWith("sdk_gphone_")
                ) {
                    return@run true
                }
                // 64-bit SDK images are accepted with either userdebug dev-keys or user
                // release-keys builds.
                if (fingerprint.startsWith("google/sdk_gphone64_")
                    && (fingerprint.endsWith(":userdebug/dev-keys") || fingerprint.endsWith(":user/release-keys"))
                    && Build.PRODUCT.startsWith("sdk_gphone64_") && Build.MODEL.startsWith("sdk_gphone64_")
                ) {
                    return@run true
                }
            }
            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
                return@run true
            }
            val deviceModel = Build.MODEL
            // A QC_Reference_Phone board counts as an emulator unless the manufacturer is Xiaomi,
            // compared ignoring case.
            if (deviceModel.contains("google_sdk") || deviceModel.contains("Emulator")
                || deviceModel.contains("Android SDK built for x86")
                || ("QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(manufacturer, ignoreCase = true))
            ) {
                return@run true
            }
            if (manufacturer.contains("Genymotion")) {
                return@run true
            }
            if (Build.HOST.startsWith("Build")) {
                return@run true
            }
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                return@run true
            }
            if (Build.PRODUCT == "google_sdk") {
                return@run true
            }
            readQemuProperty(provider.systemProperties) == "1"
        }
        // The local heuristic decides whether the entry is added, while the value written comes
        // from the report's emulator field.
        if (isEmulator) {
            map["Emulator"] = model.emulator.toString()
        }
        // Any nonzero RDP value, including a negative one, is recorded as a finding.
        if (model.rdpConnection != 0) {
            map["RdpConnection"] = model.rdpConnection.toString()
        }
        if (model.rdpConnectionDuration != 0) {
            map["RdpConnectionDuration"] = model.rdpConnectionDuration.toString()
        }
        val mode = CheckResult.mode
        // The debugger finding is skipped whenever CheckResult.mode is 6 or 7. Otherwise it needs
        // a debugger value above 1.
        if (mode != 6 && mode != 7 && model.debugger > 1) {
            map["Debugger"] = model.debugger.toString()
        }
        val empty = map.isEmpty()
        val metrics = runner.metrics
        val result: CheckResult
        if (empty) {
            metrics.track(MetricEvent(SecurityEvent.SC_GOOD_BIZONE, 2, 18))
            result = CheckPassed
        } else {
            metrics.track(MetricEvent(SecurityEvent.SC_FAIL_BIZONE, 2, 18, map))
            result = CheckFailed(map)
        }
        (runner.dispatcher as ActionStore).dispatch(SecurityCheckResult(result))
        // Returns Unit; the outcome reaches callers only through the dispatched
        // SecurityCheckResult.
        return Unit
    }

    // Reads ro.kernel.qemu via hidden SystemProperties, falling back to the getprop shell command
    private fun readQemuProperty(properties: SystemPropertiesReader): String {
        // Once a reflective lookup or call fails, the failed flag stays set, so every later call
        // goes straight to the getprop command.
        if (!properties.failed) {
            try {
                // The reflected get method is cached on the reader, so the lookup happens only
                // once while calls keep succeeding.
                if (properties.getMethod == null) {
                    properties.getMethod = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java, String::class.java)
                }
                val method = properties.getMethod!!
                // A null from get becomes an empty string, the same as the default passed in.
                return (method.invoke(null, "ro.kernel.qemu", "") as String?) ?: ""
            } catch (e: Exception) {
                DebugLog.log(e.toString(), level = 3, tag = "GET PROPERTIES EXCEPTION")
                properties.getMethod = null
                properties.failed = true
            }
        }
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("getprop", "ro.kernel.qemu", ""))
            // Only the first line of output is read. The process is destroyed in finally whether
            // or not reading succeeded.
            val line: String = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            return line
        } catch (e: IOException) {
            DebugLog.log(e.toString(), level = 3, tag = "GET PROPERTIES EXCEPTION")
            // An I/O failure yields an empty string, which the caller does not treat as an
            // emulator.
            return ""
        } finally {
            process?.destroy()
        }
    }

    /**
     * Collects with every fingerprint parameter and follows the same sequence as runSecurityCheck:
     * run pending tasks, build the report, release sources. The report is stored on the session
     * state and also returned.
     */
    private fun buildFingerprintReport(): Any {
        val reporter = capturedValue as FingerprintReporter
        val provider = reporter.provider as FingerprintProvider
        val request = FingerprintRequest(FingerprintParams.all)
        val session = provider.collector.collect(request)
        for (task in session.pendingTasks) {
            CollectTask.executor.execute(task.runnable())
        }
        val report: String = session.buildReport()
        for (source in session.sources.values) {
            if (source is ClosableSource) {
                source.release()
            }
        }
        // Only newline characters are removed; other whitespace in the report stays as it is.
        val singleLine = report.replace("\n", "")
        (reporter.state as SessionState).fingerprintReport = singleLine
        return singleLine
    }

    /**
     * Returns only gyroscope, gravity and linear acceleration sensors, and logs each one's name at
     * debug level. A null or empty sensor list yields an empty list.
     */
    private fun reportSensors(): Any {
            val manager = capturedValue as SensorManager
            val sensorList = manager.getSensorList(Sensor.TYPE_ALL)

            return if (sensorList.isNullOrEmpty()) {
                emptyList<Sensor>()
            } else {
                sensorList.mapNotNull { sensor ->
                    when (sensor.type) {
                        Sensor.TYPE_GYROSCOPE,
                        Sensor.TYPE_GRAVITY,
                        Sensor.TYPE_LINEAR_ACCELERATION -> {
                            // The log tag and the message prefix are rebuilt with decodeStep once
                            // for every matching sensor.
                            val tag = listOf<Byte>(
                                83, 67, 27, 101, 107, -25, -58, 110, -103, -113, 95, -5, 115, -50, -81, 40, -71, 111,
                                123, -127, 114, 87, -54, 61, 80, -116, -53, 117, -66, 114, 27, 65, 44, 65, 111, 108,
                                -87, 118, 13, 26, 36, 105, -87, 79, -111, 98, 100, 29, 121, 101, 104, -31, 27, 70,
                                114, 40, 93
                            ).decodeStep(
                                listOf(2, 3, 4, 4, 2, 3, 4, 4, 2, 3, 4, 2, 4, 2)
                            ).toByteArray().decodeToString()
                            val prefix = listOf<Byte>(
                                83, 28, -11, -57, 41, 101, -112, -44, 110, 104, -80, 115, -15, 105, 92, -102, 111,
                                -125, -22, 114, 69, -8, 32, 44, -71, -4, 101, 97, 71, -49, -33, 100, -33, 19, 100,
                                -109, -111, 94, -79, 101, 70, -73, -50, 100, 1, 74, 58, -85, 108, 32, -91, 102, -12,
                                -17
                            ).decodeStep(
                                listOf(4, 2, 2, 4, 2, 2, 4, 3, 2, 4, 3, 2, 2, 4)
                            ).toByteArray().decodeToString()
                            Log2.debug(tag, prefix + sensor.name, false)
                            sensor
                        }
                        else -> null
                    }
                }
            }
    }

    // Rebuilds bytes from an obfuscated array: takes one byte, then skips the next pattern count
    private fun List<Byte>.decodeStep(pattern: List<Int>): List<Byte> {

        // Walks the receiver from index 0, keeping the byte at each stop and advancing by the next
        // pattern value plus one. Once the pattern is used up, it advances by one and keeps every
        // remaining byte. For example, seven bytes with pattern [1, 2] keep indices 0, 2, 5 and 6.
        val result = mutableListOf<Byte>()

        var index = 0
        var patternIndex = 0

        while (index < this.size) {

            result.add(this[index])

            // An empty pattern keeps every byte, so the result equals the input.
            index += if (patternIndex < pattern.size) {
                pattern[patternIndex++] + 1
            } else {
                1
            }
        }

        return result
    }

    /**
     * Builds EnvironmentInfo from the configured base URL, the display's real size in dp, the
     * time-zone offset, one system property and Build.HARDWARE. It publishes the result to
     * data.environment and returns Unit.
     */
    private fun collectDeviceInfo(): Any {
            val data = capturedValue as EnvironmentCollector
                val context = data.app.context as Context
                val apiEndpoint = data.configHolder.value.config.value.baseUrl

                // A base URL that cannot be parsed leaves hostParams null instead of aborting the
                // collection. CancellationException is rethrown here and in the blocks below, so
                // coroutine cancellation is not swallowed.
                val hostParams = try {
                    val domain = UrlUtils.extractDomain(apiEndpoint)
                    val host = URL(apiEndpoint).host
                    HostInfo(domain, host ?: "")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }

                val displayInfo = try {
                    val display = DeviceUtils.getDisplay(context)
                    // Without a display, the screen size field is null.
                    if (display == null) {
                        null
                    } else {
                        val point = Point()

                        // getRealSize reports the full display size, including areas taken by
                        // system bars.
                        display.getRealSize(point)

                        val displayMetrics = context.resources.displayMetrics

                        val density = displayMetrics.density

                        // Pixels are divided by density and rounded up. For example, 1080 by 2400
                        // at density 2.75 gives 392.7 and 872.7, stored as 393 by 873.
                        val deviceWidthDp = ceil(point.x / density)
                        val deviceHeightDp = ceil(point.y / density)

                        ScreenSizeDp(deviceWidthDp, deviceHeightDp)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }

                // The offset is in minutes with its sign flipped. A zone three hours ahead of UTC
                // has an offset of 10800000 ms, which becomes 180 minutes and is stored as -180.
                // Because the offset is taken for the current instant, daylight saving time is
                // included.
                val timezoneOffset = try {
                    val zone = TimeZone.getDefault()
                    (zone.getOffset(Calendar.getInstance(zone).timeInMillis) / 60000.0f).roundToInt() * -1
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }

                val systemProperty = try {
                    System.getProperty(
                        listOf<Byte>(
                            104, 28, 115, 116, -77, -125, 14, -64, 116, -120, -116, 112, -8, -98, -103, 81, 46, -32,
                            105, -72, 97, 39, -125, 82, -17, 103, -113, 29, 101, -2, 114, 10, 84, 110, -69, -128,
                            -8, 116, 86, 40
                        ).decodeStep(
                            listOf(2, 4, 2, 4, 3, 4, 2, 4, 3, 2)
                        ).toByteArray().decodeToString()
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }

                val hardware = try {
                    Build.HARDWARE
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }

                val deviceInfo = EnvironmentInfo(
                    hostParams,
                    displayInfo,
                    timezoneOffset,
                    systemProperty,
                    hardware
                )

                // Publishing replaces any earlier EnvironmentInfo as a whole.
                data.environment.value = deviceInfo

                return Unit
    }

    /**
     * Takes every saved window state and clears the map in one step. For each activity it puts
     * back the accessibility delegate and window callback, and unregisters the fragment lifecycle
     * callbacks from FragmentActivity instances.
     */
    private fun restoreWindowCallbacks(): Any {
            val interceptor = (capturedValue as WindowTracker).interceptor

            val message = listOf<Byte>(
                101, 32, -83, 114, 125, -2, -50, 114, -36, 74, -35, 81, 111, 75, -115, 114, -4, 124, 32, -57, -32, 27,
                119, 40, 53, -54, 104, 49, 40, 101, 100, -17, 29, 110, -24, -45, 32, -32, -96, -91, 99, -21, 33, 56,
                108, -128, -58, 101, -122, 54, 97, -96, 52, -113, 45, 114, -65, 23, -24, 105, 75, -54, -36, 110, -7,
                -66, 103, -15, 115, 72, 32, 110, -22, -19, 97, 36, 10, 108, -24, -29, 108, 119, 65, 117, 32, -89, -30,
                15, 119, 51, -74, 21, 105, -52, 49, 110, 82, -30, 33, 4, 100, -27, 40, 66, 74, 111, 32, 124, -13, 82,
                119, 127, 14, -70, 32, -57, -61, 99, 105, -41, 97, -20, 123, -128, -35, 108, -126, -105, 108, -27,
                -106, 98, -68, -128, 97, -64, -106, -119, 104, 99, 76, -127, 53, 107, 60, 26, 115, 12, 115, -12, -32
            ).decodeStep(
                listOf(
                    2, 3, 4, 2, 2, 3, 3, 2, 3, 2, 3, 3, 2, 2, 4, 3, 3, 2, 3, 3,
                    2, 2, 3, 3, 3, 2, 4, 4, 4, 3, 2, 2, 4, 2, 2, 2, 4, 3, 4, 2
                )
            ).toByteArray().decodeToString()

            val failure = try {
                // getAndUpdate swaps in an empty map atomically, so a second call finds nothing to
                // restore and nothing is restored twice.
                val windowsSavedState = interceptor.windows.getAndUpdate { emptyMap() }

                for ((_, windowSavedState) in windowsSavedState) {
                    try {
                        windowSavedState.activity.window.apply {
                            // The saved delegate and callback are put back on the same window that
                            // was intercepted.
                            decorView.setAccessibilityDelegate(windowSavedState.accessibilityDelegate)
                            callback = windowSavedState.callback
                        }
                        val fragmentCallbacks = interceptor.fragmentCallbacks
                        val activity = windowSavedState.activity
                        // Only FragmentActivity has a support fragment manager; other activities
                        // just get their window state back.
                        if (activity is FragmentActivity) {
                            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
                        }
                    } catch (err: CancellationException) {
                        throw err
                    } catch (err: Throwable) {
                        // A window that fails to restore must not stop the others
                    }
                }
                // A failure outside the per-window try, such as one while reading the map, becomes
                // the logged error. Unit is still returned.
                null
            } catch (err: CancellationException) {
                throw err
            } catch (err: Throwable) {
                err
            }

            if (failure != null) {
                Log2.error(WindowInterceptor.TAG, message, failure, false)
            }

            return Unit
    }

    /**
     * Gathers the OS release, serial, SDK level, the captured string and a DRM device-unique ID
     * into DeviceIds. The DRM ID stays null when the scheme is unsupported or reading it fails.
     */
    private fun collectDeviceIds(): Any {
            val androidVersion = Build.VERSION.SDK_INT

            val deviceOsVersion = try {
                Build.VERSION.RELEASE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }

            val deviceSerial = try {
                Build.SERIAL
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }

            var uuid: String? = null
            var drm: MediaDrm? = null
            try {
                val scheme = DrmSchemes.DEVICE_ID_SCHEME
                // A MediaDrm instance is created only for a supported scheme. It is released in
                // finally whether or not the read succeeds.
                if (MediaDrm.isCryptoSchemeSupported(scheme)) {
                    drm = MediaDrm(scheme)
                    // NO_WRAP keeps the Base64 text on one line, with no trailing newline.
                    uuid = Base64.encodeToString(
                        drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID),
                        Base64.NO_WRAP
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The warning text ends with the exception's message, or with nothing when the
                // message is null.
                Log2.warn(
                    listOf<Byte>(
                        80, 91, -82, 97, -85, 69, 114, 91, 126, -127, 97, -22, -89, -15, 85, 109, -96, -20, -115,
                        -99, 115, -20, -88, 79, -29, 79, -32, 66, -20, 112, 110, 52, 22, -81, -78, 99, 27, 58,
                        -118, -28, 101, 26, 103
                    ).decodeStep(
                        listOf(2, 2, 3, 4, 4, 4, 4, 4, 4, 2)
                    ).toByteArray()
                        .decodeToString(),
                    listOf<Byte>(
                        103, 120, 64, 46, 101, 20, 96, -31, 116, -22, 114, 32, -48, 17, -125, 77, -53, 59, 20, 101,
                        62, -49, 98, -125, 100, -60, -51, -39, 105, -41, -35, 6, -47, 97, 23, 75, 4, 68, -84, -100,
                        -118, -32, 114, -27, 111, 80, 109, -96, -17, 60, -94, 32, 67, -63, 73, -102, -90, 12, 68,
                        -74, 60, 32, 125, -62, 102, 57, -33, -15, -82, 97, 13, -19, 105, -123, 91, 108, -106, 57,
                        101, -15, -3, 100, -13, 123, 111, 50, 58, -9, 112, -83, 32, -85, 39, -26
                    ).decodeStep(
                        listOf(3, 3, 2, 3, 3, 4, 3, 4, 3, 4, 3, 4, 2, 3, 2, 2, 4, 2, 2, 2, 2, 4, 3, 3)
                    ).toByteArray()
                        .decodeToString() + (e.message ?: "")
                )
            } finally {
                drm?.release()
            }

            // Here capturedValue must be a String; it fills the fourth field.
            return DeviceIds(
                deviceOsVersion,
                deviceSerial,
                androidVersion,
                capturedValue as String,
                uuid
            )
    }

    /**
     * Registers a ConstraintBroadcastReceiver for a single action, with no broadcaster permission
     * required. Its onReceive is delivered on the background handler's thread instead of the main
     * thread.
     */
    private fun registerScreenReceiver(): Any {
            val receiver = capturedValue as BroadcastMonitor
            (receiver.app.context as Context).registerReceiver(
                ConstraintBroadcastReceiver(
                    receiver,
                    6
                ),
                IntentFilter().apply {
                    addAction(
                        listOf<Byte>(
                            97, -1, -85, 86, 13, 110, -117, 30, 116, 52, 100, 8, 109, 77, 104, 114, -122, -33, 111,
                            -119, -4, 105, -50, -60, 100, -86, 23, 46, -21, 65, 104, -33, -65, -124, 97, 56, -37, 38,
                            -124, 114, -67, -10, -107, 78, 100, 74, 9, 119, -114, 35, 97, -86, -127, 21, 114, 42, 72,
                            11, -45, 101, -88, 114, -63, 75, 46, -54, -41, 40, 117, -80, -17, 97, -55, 115, 45, -124,
                            -104, 98, 54, 96, 46, 58, -69, 97, -128, 86, 38, 99, 127, 101, 116, 73, -114, 105, -72,
                            -61, 43, 111, 87, 83, 110, -78, 89, 37, 46, 14, 76, 0, 38, 85, -44, 118, 83, 19, -79, 95,
                            -19, 66, 117, -22, 57, 54, 95, 101, 104, -26, -75, 83, 53, 0, -38, 84, 119, 20, -31, 65,
                            84, 69
                        ).decodeStep(
                            listOf(
                                4, 4, 4, 2, 2, 2, 2, 2, 3, 4, 4, 2, 2, 3, 4, 4, 3,
                                4, 3, 2, 2, 3, 2, 2, 3, 2, 3, 4, 2, 4, 4, 4, 3, 3
                            )
                        ).toByteArray().decodeToString()
                    )
                },
                null,
                Handlers.background.value
            )

            return Unit
    }

    /**
     * Maps each package signature to SignatureInfo. Each entry holds a Base64 digest from
     * DeviceUtils.digest, the X.509 issuer, subject and serial, and whether any of those contains
     * a fixed text, ignoring case. A null signatures array gives an empty list. A new
     * CertificateFactory is created for each signature.
     */
    private fun collectSignatures(): Any {
        val signaturesArgument = (capturedValue as PackageInfo)
        val signatures = signaturesArgument.signatures

        val result = signatures?.map { signature ->

            val cf = CertificateFactory.getInstance(
                listOf<Byte>(
                    88, -106, -121, 66, 53, -119, -46, 48, -18, 20, -109, 57, -121, 93, 120, -52
                ).decodeStep(
                    listOf(
                        3,
                        2,
                        3,
                        4
                    )
                ).toByteArray().decodeToString()
            )

            val signatureBytes = signature.toByteArray()

            val fingerprint = Base64.encodeToString(
                DeviceUtils.digest(signatureBytes),
                Base64.NO_WRAP
            )

            // use closes the byte stream after parsing. generateCertificate throws for bytes that
            // are not a certificate, which ends the whole mapping.
            val cert =
                ByteArrayInputStream(signatureBytes).use {
                cf.generateCertificate(it)
                } as X509Certificate

            val issuerDn = cert.issuerDN.name

            val subjectDn = cert.subjectDN.name

            // The serial number is kept as decimal text.
            val serial = cert.serialNumber?.toString()

            // any stops at the first of issuer, subject and serial that contains the text. Null
            // entries count as no match.
            val matchesMarker = listOf(issuerDn, subjectDn, serial).any {
                it?.contains(
                    listOf<Byte>(
                        100, -43, 104, 101, 17, 77, 98, 10, 78, -43, 27, 117, -73, 37, 17, 21, 103, -127, 106, -58
                    ).decodeStep(
                        listOf(
                            2,
                            2,
                            4,
                            4,
                            3
                        )
                    ).toByteArray().decodeToString(),
                    ignoreCase = true
                ) == true
            }

            // The subject is only reported when it differs from the issuer
            val sigSubjectDn =
                subjectDn?.takeIf { it != issuerDn } ?: ""


            // A missing serial becomes an empty string, as does a missing issuer below.
            val sigSerial = serial ?: ""


            SignatureInfo(
                fingerprint,
                issuerDn ?: "",
                sigSubjectDn,
                sigSerial,
                matchesMarker
            )
        } ?: emptyList()
        return result
    }

    /**
     * Tears down the runtime: clears pending logging work, cancels each scope that exists, closes
     * the active session and drops the active collector. It returns Unit.
     */
    private fun clearState(): Any {
       val state = (capturedValue as SdkRuntime).components.value
       with(state) {
           // Checking isInitialized first keeps a lazily built value from being created only to be
           // cancelled. defaultScope is the one scope cancelled without this check.
           if (logging.isInitialized()) {
               val loggingState = logging
               loggingState.value.pendingEvent.flow.update { null }
               // getAndUpdate returns the task and clears its slot atomically, so only one caller
               // gets it to cancel.
               val retryTask = loggingState.value.retryTask.flow.getAndUpdate { null }
               if (retryTask != null) {
                   retryTask.scope.cancel()
               }
               val uploadTask = loggingState.value.uploadTask.flow.getAndUpdate { null }
               if (uploadTask != null) {
                   uploadTask.scope.cancel()
               }
           }
           if (sessionScope.isInitialized()) {
               sessionScope.value.cancel()
           }
           if (backgroundScope.isInitialized()) {
               backgroundScope.value.cancel()
           }
           defaultScope.value.cancel()
           if (requestScope.isInitialized()) {
               requestScope.value.cancel()
           }
           if (eventScope.isInitialized()) {
               eventScope.value.cancel()
           }
           // The active session is taken and cleared in one step, so it is closed at most once
           // even with concurrent callers.
           val session = activeSession.flow.getAndUpdate { null }
           if (session != null) {
               // Before the session scope is cancelled, the result is set to SessionClosed with
               // the session id and the finished flag is set to true. Watchers therefore see a
               // closed session, not just a cancelled scope.
               ThreadGuard.check()
               session.result.flow.value = SessionClosed(session.id)
               session.status.finished.value = true
               session.scope.cancel()
           }
           val collector = activeCollector.flow.getAndUpdate { null }
           if (collector != null) {
               collector.scope.cancel()
           }
       }
       return Unit
    }

    /**
     * Hashes a file with three digest algorithms in a single pass and returns FileHashes of their
     * hex strings. If reading fails, it logs the error with the file's absolute path and returns
     * null.
     */
    private fun hashFile(): Any? {
        val file = capturedValue as File
        // The stream is opened outside the try below, so an exception from opening the file
        // reaches the caller instead of becoming a logged failure.
        val stream = FileInputStream(file)
        val firstDigest = MessageDigest.getInstance(
            listOf<Byte>(109, -22, 1, 126, 100, 42, -114, 53, -121, 75)
                .decodeStep(listOf(3, 2, 2)).toByteArray().decodeToString()
        )
        val secondDigest = MessageDigest.getInstance(
            listOf<Byte>(115, -113, -117, 61, -63, 104, -31, 73, 97, 96, -53, -7, -108, 49, -69, -44, 116)
                .decodeStep(listOf(4, 2, 4, 3)).toByteArray().decodeToString()
        )
        val thirdDigest = MessageDigest.getInstance(
            listOf<Byte>(
                83, 54, -105, 72, -73, -102, 53, -23, 65, 121, 87, 43, 50, 45, -37, 37, 50, 125, 100, 123, 53, 47,
                -48, 72, 54, -68, -89, -71
            ).decodeStep(listOf(2, 4, 4, 2, 3, 3, 3)).toByteArray().decodeToString()
        )
        // The file is read once, in chunks of up to 8192 bytes, and each chunk goes to all three
        // digests. For example, a 20000-byte file is read as 8192, 8192 and 3616 bytes.
        val buffer = ByteArray(8192)
        return stream.use {
            val result = try {
                while (true) {
                    val read = stream.read(buffer)
                    // read returns -1 at the end of the stream. A result of 0 also ends the loop.
                    if (read <= 0) {
                        break
                    }
                    firstDigest.update(buffer, 0, read)
                    secondDigest.update(buffer, 0, read)
                    thirdDigest.update(buffer, 0, read)
                }
                // Each digest() call completes its hash over every chunk fed so far.
                Result.success(
                    FileHashes(
                        HexUtils.encode(firstDigest.digest()),
                        HexUtils.encode(secondDigest.digest()),
                        HexUtils.encode(thirdDigest.digest())
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            val tag = listOf<Byte>(
                80, 18, 123, 99, 77, 97, -128, 123, 85, 99, 78, 104, -111, 107, -28, -3, 25, -63, 97, -17, -74, 103,
                -89, 7, 7, 101, -31, 54, 11
            ).decodeStep(listOf(4, 3, 3, 4, 2, 3, 3)).toByteArray().decodeToString()
            val message = listOf<Byte>(
                69, 5, -84, -105, 120, -64, -5, -74, 88, 99, -7, -92, -89, -94, 101, 50, 66, -112, 112, -23, 122, 108,
                116, -19, 110, -63, 105, 86, 60, 111, -57, 62, -122, -27, 110, -45, 18, 115, 32, 15, 38, 105, 78, 120,
                78, 17, 110, 8, -66, -110, 32, 80, 52, -107, 21, 104, -60, -46, 97, 39, 82, 115, 7, 28, 26, -122, 104,
                -122, 80, 84, 9, 105, 81, -127, -64, 110, -32, 43, 103, 53, -91, 99, 32, 125, 106, 47, -70, 111, -96,
                127, 102, 94, 28, 31, -87, 32, 39, 124, 97, 10, -67, -22, 112, -110, 82, 107, -8, 16, 83, 32, 54, -7,
                -5, 50, 102, 102, 37, 105, -81, 56, 6, 108, 101, 32
            ).decodeStep(
                listOf(
                    3, 4, 4, 3, 3, 3, 2, 4, 3, 2, 4, 3, 4, 2, 2,
                    4, 4, 3, 2, 3, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3
                )
            ).toByteArray().decodeToString() + file.absolutePath
            val error = result.exceptionOrNull()
            if (error != null) {
                Log2.error(tag, message, error, false)
            }
            // On failure getOrNull returns null, and that is what the caller receives. use closes
            // the stream in either case.
            result.getOrNull()
        }
    }
}
