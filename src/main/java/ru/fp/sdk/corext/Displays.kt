package ru.fp.sdk.corext

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.view.Display
import android.view.WindowManager
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A display the device shows on; [active] while it is still there. */
class DisplayEntry(val id: Int, val name: String, val flags: Int, val active: Boolean)

/** Follows the displays for a few seconds from the start (a second display tells of casting or mirroring), then reports them. */
class DisplayTracker(
    val contextHolder: Lazy<Context>,
    val publisher: ConnectionState,
    val displayReceiver: ScreenRecordingReceiver,
    private val launcher: ScopedLauncher,
) : Startable {
    val displayCache = MutableStateFlow<Map<Int, DisplayEntry>>(emptyMap())
    lateinit var activeJob: Job

    override fun start() {
        activeJob = launcher.launch { followDisplays(this@DisplayTracker) }
        launcher.launch {
            refreshAndRegister(this@DisplayTracker)
            listenAndPublish(this@DisplayTracker)
        }
    }
}

/** Reads the displays into the cache; a display that went away stays there as inactive. */
fun refreshDisplays(manager: DisplayTracker) {
    val displays = (manager.contextHolder.value.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
    val present = displays.associate { it.displayId to DisplayEntry(it.displayId, it.name, it.flags, true) }
    manager.displayCache.update { cache -> cache.mapValues { (id, entry) -> present[id] ?: DisplayEntry(id, entry.name, entry.flags, false) } + present }
}

/** Refreshes the cache on each display change until cancelled. */
private suspend fun followDisplays(manager: DisplayTracker) {
    val displays = manager.contextHolder.value.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val listener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = refreshDisplays(manager)

        override fun onDisplayRemoved(displayId: Int) = refreshDisplays(manager)

        override fun onDisplayChanged(displayId: Int) = refreshDisplays(manager)
    }
    displays.registerDisplayListener(listener, Handler(MainThread.thread.looper))
    try {
        awaitCancellation()
    } finally {
        displays.unregisterDisplayListener(listener)
    }
}

/** Queues the displays for the upload. */
class PublishDisplaysTask(private val publisher: ConnectionState, private val displays: List<DisplayEntry>, completion: Continuation<*>?) :
    suspend (PaymentFlowManager) -> Unit {
    override suspend fun invoke(manager: PaymentFlowManager) {
        ConnectionState.updateQueue(publisher, manager.pendingSignals, Signal("displays", displays))
        manager.raiseRetryCount(manager.pendingSignals.size)
    }
}

/** Reports when the app's windows start or stop being recorded (Android 15). */
class ScreenRecordingReceiver(val primary: ScopedLauncher, val connection: ConnectionState)

/** Registers [receiver] for the screen recording state until cancelled. */
class SdkTaskCoroutine(private val receiver: ScreenRecordingReceiver, private val context: Context, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT < 35) return
        val windows = context.getSystemService(WindowManager::class.java) ?: return
        val callback = Consumer<Int> { state ->
            receiver.connection.scope.launchSafely {
                receiver.connection.scope.enqueue(Signal("screenRecording", state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE))
            }
        }
        val initial = windows.addScreenRecordingCallback(Dispatchers.Default.asExecutor(), callback)
        callback.accept(initial)
        try {
            awaitCancellation()
        } finally {
            windows.removeScreenRecordingCallback(callback)
        }
    }
}
