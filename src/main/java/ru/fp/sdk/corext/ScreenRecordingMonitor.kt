/*
 * Two routines work on a DisplayTracker. listenAndPublish waits three seconds, prunes inactive
 * displays from the shared cache once, publishes what the cache held before pruning, and then
 * cancels the tracker's active job. refreshAndRegister refreshes the displays and, on API 35 or
 * later with the detection permission granted, launches a receiver task on the receiver's primary
 * launcher.
 */
package ru.fp.sdk.corext

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay

/**
 * After an initial delay, drops inactive displays from the cache and publishes the previous entries
 */
suspend fun listenAndPublish(
    manager: DisplayTracker,
) {
    delay(3000)

    while (true) {
        val oldCache = manager.displayCache.value
        val currentDisplays = oldCache
        val activeDisplays = currentDisplays.filterValues { it.active }

        // The loop repeats only when another writer changed the cache between the read and the
        // swap.
        if (!manager.displayCache.compareAndSet(oldCache, activeDisplays)) {
            continue
        }

        // These values come from the unfiltered snapshot, so inactive entries are published too.
        val displayedIds = currentDisplays.values.toList()

        if (displayedIds.isNotEmpty()) {
            val publisher = manager.publisher
            val displays = displayedIds.toList()
            publisher.flowManager.runOperation(true, block = PublishDisplaysTask(publisher, displays, null))
        }
        // The job is cancelled whether or not anything was published.
        manager.activeJob.cancel()
        break
    }
}

/**
 * Refreshes the displays, then starts screen recording detection where available
 */
suspend fun refreshAndRegister(
    manager: DisplayTracker,
) {
    refreshDisplays(manager)

    // Screen recording detection needs API 35
    val receiver = manager.displayReceiver
    val context = manager.contextHolder.value
    if (Build.VERSION.SDK_INT >= 35) {
        val permission = "android.permission.DETECT_SCREEN_RECORDING"
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            val task = SdkTaskCoroutine(receiver, context, null, 3)
            (receiver.primary as ScopedLauncher).launch(task)
        }
    }
}
