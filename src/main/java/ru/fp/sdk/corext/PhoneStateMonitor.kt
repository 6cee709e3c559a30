/*
 * Watches whether the device is in a call and passes each change of that state on to the
 * connection state object. start launches three coroutines: one runs stop on each session change,
 * one runs reportDeviceInfo on each session change, and one runs reportDeviceInfo once straight
 * away. reportDeviceInfo checks the phone-state permission and then registers a platform
 * call-state listener, whose callbacks feed updateState. A shared mutex serializes
 * reportDeviceInfo and updateState, the started flag and the stored cleanup lambda tie
 * registration to teardown, and lastState drops repeated values.
 */
package ru.fp.sdk.corext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.support.Config2
import context.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Monitors the device call state through [TelephonyManager].
 */
class PhoneStateMonitor(
    private val host: ScopedLauncher,
    private val appLogger: AppSettings,
    private val payCoordinator: Config2,
    private val contextProvider: ContextHolder,
    private val paymentCoordinator: ConnectionState,
    private val sessionState: SessionState
) : ConnectionLifecycle {
    /**
     * Set only after a listener registers without error and cleared by stop; while it is true
     * registerTelephonyListener returns early, so a repeat call adds no second listener.
     */
    private val started = MutableStateFlow(false)
    /**
     * Holds the lambda that unregisters the current listener; null means nothing is registered or
     * stop has already taken it.
     */
    private val callbackCleanup = MutableStateFlow<(() -> Unit)?>(null)
    /**
     * Last value seen by updateState, true for any call state other than idle; null until the
     * first report, so the first value always passes the repeat check.
     */
    private val lastState = MutableStateFlow<Boolean?>(null)
    /**
     * Shared by reportDeviceInfo and updateState so registration and state reports never overlap;
     * a Mutex is not reentrant, so neither may call the other while holding it.
     */
    private val mutex = Mutex()
    /**
     * Built on first access and then reused, so both collectors in start read the same flow
     * returned by sessionState.changes.
     */
    private val sessionChanges = lazy { sessionState.changes(this) }

    override fun start() {
        // On every session change the current listener is removed; the next collector reacts to
        // the same emission in its own coroutine.
        host.launch { sessionChanges.value.collect { stop() } }
        host.launch { sessionChanges.value.collect { reportDeviceInfo(this@PhoneStateMonitor) } }
        host.launch { reportDeviceInfo(this@PhoneStateMonitor) }
    }

    override suspend fun stop() {
        // getAndUpdate swaps in null atomically, so if stop runs twice only one caller receives
        // the lambda; started is reset only when a listener was actually registered.
        callbackCleanup.getAndUpdate { null }?.let { cleanup ->
            cleanup()
            started.value = false
        }
    }

    @Suppress("DEPRECATION")
    suspend fun registerTelephonyListener(context: Context) {
        if (started.value) {
            return
        }
        // Any failure, including a failed cast of the system service, is caught here;
        // callbackCleanup and started then stay unset, so a later call tries again.
        val result = runCatching {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // On Android 12 (S) and newer, TelephonyCallback takes an executor, and here its
            // callbacks run on threads of the Default dispatcher.
            val cleanupFn: () -> Unit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val callback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        // Both ringing and off-hook map to true, and idle maps to false. The
                        // update is launched because this callback is not a suspend function and
                        // updateState must wait on the mutex.
                        host.launch { updateState(state != TelephonyManager.CALL_STATE_IDLE) }
                    }
                }
                telephonyManager.registerTelephonyCallback(Dispatchers.Default.asExecutor(), callback)
                // The same callback instance must be passed to unregister, so the lambda captures
                // it.
                val unregister: () -> Unit = { telephonyManager.unregisterTelephonyCallback(callback) }
                unregister
            } else {
                // PhoneStateListener needs a looper, so it is created on the main thread
                withContext(Dispatchers.Main.immediate) {
                    val callback = object : PhoneStateListener() {
                        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                            host.launch { updateState(state != TelephonyManager.CALL_STATE_IDLE) }
                        }
                    }
                    // LISTEN_CALL_STATE subscribes this listener; calling listen with LISTEN_NONE
                    // on the same object ends the subscription.
                    telephonyManager.listen(callback, PhoneStateListener.LISTEN_CALL_STATE)
                    val unregister: () -> Unit = {
                        telephonyManager.listen(callback, PhoneStateListener.LISTEN_NONE)
                    }
                    unregister
                }
            }
            // Reached only when registration did not throw, so started never becomes true without
            // a cleanup lambda that can undo it.
            callbackCleanup.value = cleanupFn
            started.value = true
        }
        // Tag and message are built on every call, even when nothing goes on to be logged.
        val tag = decodeString(
            byteArrayOf(
                67, -32, 50, 97, -112, -20, 108, 82, -23, 108, -122, 126, 10, 76, 39, -43, 105, -106, 55, -32, 115,
                -109, -100, 7, 116, -124, -68, 101, 6, -110, 110, -55, -67, 51, 101, 91, 22, -14, 71, 114, 57, -23, -1,
                67, -56, 49, -45, 41, 111, -92, -1, 110, -73, 68, 71, 116, 119, -45, 111, 114, 32, -89, -101, 97, -101,
                53, 99, 81, 7, -5, 116, 8, -60, 104
            ),
            listOf(2, 2, 2, 3, 2, 3, 3, 2, 2, 3, 4, 3, 4, 2, 3, 3, 3, 2, 3, 3)
        )
        val message = decodeString(
            byteArrayOf(
                102, 42, 110, 100, 97, 46, -87, 56, 105, 3, 120, -53, -8, 108, -107, 29, 101, 72, -64, -11, -16,
                100, 67, -77, 117, 32, -17, 34, 7, 116, -82, 70, -114, -35, 111, -79, -114, -119, -48, 32, -13, 127,
                -25, 115, -9, -124, 37, 101, 126, -109, -82, -89, 110, 125, 86, 100, -39, 9, -78, 32, 87, 6, 117, -45,
                44, 115, 34, 78, -31, 65, 115, 27, -10, 14, -84, 100, -7, -106, 32, -122, -29, -81, 99, -45, -36, -97,
                7, 111, 104, 117, -78, -127, 109, 58, -49, 80, 51, 109, 28, -109, 51, 97, -5, -14, 46, 110, 61, -19,
                100, 62, 68
            ),
            listOf(3, 3, 4, 2, 4, 3, 3, 4, 4, 3, 3, 4, 2, 3, 2, 2, 4, 4, 2, 3, 4, 4, 4, 3, 3, 2, 2)
        )
        // Only a failed registration is logged; a success produces no output.
        result.exceptionOrNull()?.let { exception ->
            Log2.error(tag, message, exception, false)
        }
    }

    suspend fun updateState(state: Boolean) {
        mutex.withLock {
            // Repeated values are dropped. For example, idle, ringing and off-hook give false,
            // true and true, so only the first two values are logged and forwarded.
            if (lastState.value == state) {
                return@withLock
            }
            lastState.value = state
            val tag = decodeString(
                byteArrayOf(
                    67, -123, 60, 97, -16, 1, 108, -72, -122, 69, 108, 109, -7, 65, -90, 76, -110, -54, -83, 105,
                    13, -19, 115, 95, -48, 68, 93, 116, 30, -53, 101, 41, -15, -49, -117, 110, -81, 6, 101, -109,
                    -68, -104, -55, 114, 14, -119, -60, 90, 67, -78, -109, 28, 111, 37, -29, 110, -2, -36, 116, -104,
                    -47, 63, -8, 114, -12, 42, 90, 97, -36, -49, 99, 51, -28, 116, -52, -104, 16
                ),
                listOf(2, 2, 3, 4, 3, 2, 4, 2, 4, 2, 4, 4, 3, 2, 2, 4, 3, 2, 2, 3)
            )
            val message = buildString {
                append(
                    decodeString(
                        byteArrayOf(
                            111, -14, 70, 47, 110, -15, -127, -116, 67, -108, -64, -6, 31, 97, 86, -75, 108, -5, 126,
                            108, 91, -111, 70, 113, -29, 98, 111, -57, 62, -76, 35, 114, 0, -37, -79, -29, 119, -121,
                            -94, 19, 122, 97, 81, -115, 5, -98, 114, 83, -4, 102, 100, -5, 116, 74, 105, -64, -59, 110,
                            -11, 77, -14, -47, 103, -115, 78, -89, 118, 73, 30, 94, 110, -9, 90, -119, 100, -34, -127,
                            105, -47, -59, 99, -49, 63, 0, 97, -39, 58, -117, 116, 123, -84, 87, 54, 111, -2, 88, 114,
                            -20, -46, 51, 67, 31, -100, 104, 16, 25, -83, 83, 97, -102, -119, -33, 110, -42, -2, 78,
                            103, -126, -4, 101, 20, -83, 34, 100, 28, -124, 81, 37, 32, 78, 23, 67, -49, 41, -39, -30,
                            70, 112, 101, 80, 73, 65, 65, 59, 61, 15, 31, -92
                        ),
                        listOf(
                            3, 3, 4, 2, 2, 2, 3, 4, 4, 4, 4, 3, 3, 2, 4, 4, 2, 3, 2, 2, 3, 3, 4, 2, 3, 2, 4, 3,
                            3, 2, 3, 4, 2, 4, 3, 3, 3
                        )
                    )
                )
                // The boolean is appended as the text true or false after the decoded prefix.
                append(state)
            }
            Log2.log(tag, message, false)
            val coordinator = paymentCoordinator
            // After logging, the state is passed on inside the coordinator's own scope through
            // launchSafely.
            coordinator.scope.launchSafely {
                coordinator.showStateSuspend(state)
            }
        }
    }

    suspend fun reportDeviceInfo(monitor: PhoneStateMonitor) {
        // Locks the mutex of the monitor passed in, and start always passes this. Overlapping runs
        // from start and session changes therefore queue up, and the started check in
        // registerTelephonyListener sees the result of the previous run.
        monitor.mutex.withLock {
            // The cast throws if the holder's context is not a Context, and nothing in this method
            // catches the error.
            val context = monitor.contextProvider.context as Context
            val phonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            // Without READ_PHONE_STATE no listener is registered and the case is only logged; the
            // next session change runs this check again.
            if (phonePermission == PackageManager.PERMISSION_GRANTED) {
                monitor.registerTelephonyListener(context)
            } else {
                val tag = decodeString(
                    byteArrayOf(
                        67, -47, 37, 97, -51, -67, 108, 73, -66, 108, 35, 108, -101, -63, -27, 76, 23, 56,
                        105, -84, 125, -102, 115, -2, -27, -24, 107, 116, 69, -79, -108, -120, 101, -32, 46,
                        110, -51, -23, -69, 101, -31, -89, 114, 105, -91, 8, 30, 67, 85, -126, 111, -29, -69,
                        119, -88, 110, -92, 98, -6, -119, 116, -88, -100, 114, 9, -75, -73, 117, 97, 2, -21,
                        113, 99, 118, -119, 106, 116, -103, 43
                    ),
                    listOf(2, 2, 4, 3, 2, 3, 4, 4, 2, 3, 2, 4, 2, 4, 4, 2, 4, 3, 3, 2)
                )
                val message = decodeString(
                    byteArrayOf(
                        82, 16, -14, 127, 84, 69, -69, 95, -39, 39, 65, -16, 88, 74, 91, 68, -87, 61, 95,
                        118, -123, 80, 76, 124, -18, -66, 72, 69, 114, -111, 119, 79, 60, -96, 78, 86, 121, -63,
                        69, 19, -126, 43, 95, -119, 127, 37, -102, 83, 50, 91, -33, 84, 124, 122, 65, 85, 19,
                        -80, 84, 65, -106, 69, 66, -81, 50, 103, 32, 74, 110, -57, 112, 20, -88, -52, 101, 34,
                        24, 115, 114, -52, -55, 109, 23, 31, 92, -36, 105, -109, 108, -109, 115, -73, 110, 115,
                        -14, -6, -70, -30, 105, -30, -29, 111, -46, 71, 72, 110, -12, -85, -11, -2, 32, 22, -65,
                        7, 70, 78, 105, 107, 123, 79, -102, 80, -81, -96, 84, -41, 26, 26, 32, -32, -116, -98,
                        103, 23, 7, 114, -96, -93, -16, 50, 97, 127, 125, -14, 84, 110, -83, 14, 116, -72, -9,
                        101, 58, -118, -15, 70, 100, 125, -86, 15
                    ),
                    listOf(
                        4, 4, 4, 2, 2, 4, 4, 2, 3, 3, 4, 3, 2, 3, 2, 4, 3, 3, 3, 2, 4, 3, 2, 4, 2, 3, 4, 4,
                        3, 4, 3, 3, 2, 4, 4, 2, 2, 4, 3
                    )
                )
                Log2.log(tag, message, true)
            }
        }
    }

    /**
     * Rebuilds a string from the bytes kept between the given gaps.
     */
    private fun decodeString(bytes: ByteArray, skips: List<Int>): String {
        val collected = ArrayList<Byte>()
        var index = 0
        var skipIndex = 0
        // Keeps the byte at index, then skips ahead by the next gap count; once the gaps run out,
        // every remaining byte is kept. For example, six bytes with gaps 2 and 1 keep indexes 0, 3
        // and 5: keep 0, move to 1+2=3, keep 3, move to 4+1=5, keep 5, then stop at 6.
        while (index < bytes.size) {
            collected.add(bytes[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        // The kept bytes are read as UTF-8 text.
        return String(collected.toByteArray(), Charsets.UTF_8)
    }
}
