/*
 * Refreshes a snapshot of coarse and fine location permission and GPS provider state, and posts a
 * ClearItemsAction to the dispatcher's flow manager whenever that snapshot changes. start launches
 * one refresh on the given scope. The CounterState from the lazy field supplies a busy flag that
 * turns away overlapping calls, the time of the last refresh and the minimum gap between
 * refreshes. The latest snapshot sits in locationState, which starts null, so the first refresh
 * that reaches the comparison always posts.
 */
package ru.fp.sdk.corext

import android.location.LocationManager
import androidx.core.content.ContextCompat
import context.ContextHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Tracks the location permissions (coarse, fine) and the GPS provider state
 */
public class LocationStateUpdater internal constructor(
    private val dispatcher: ConnectionState,
    private val context: ContextHolder,
    private val repository: ServiceState,
    private val scope: ScopedLauncher,
    private val settings: PendingItemsStore,
    private val analytics: AppSettings
) : Startable {

    private val locationState: MutableStateFlow<TriFlags?> = MutableStateFlow(null)
    private val mutex: Mutex = Mutex()
    private val cachedState: Lazy<CounterState> = lazy { ComponentFactory.factory18() as CounterState }
    override fun start() {
        scope.launch { updateLocationState() }
    }

    private suspend fun updateLocationState() {
        val state = cachedState.value
        // Only the caller that flips the busy flag from false to true goes on; any other call
        // returns at once without waiting.
        if (!state.flagFlow.compareAndSet(false, true)) return
        try {
            val currentTime = System.currentTimeMillis()
            val lastUpdate = state.countFlow.value
            // With a stamp of 10000 and a timeoutMillis of 5000, a call at 14000 does nothing and
            // one at 15001 refreshes.
            if (currentTime - lastUpdate.toLong() > state.timeoutMillis) {
                mutex.lock(null)
                try {
                    val locationManager = try {
                        context.context.getSystemService("location") as? LocationManager
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops; any other failure
                        // leaves the manager null and skips the refresh, while the stamp is still
                        // updated below.
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                    locationManager?.let {
                        val gpsEnabled = it.isProviderEnabled("gps")
                        val coarse = ContextCompat.checkSelfPermission(context.context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                        val fine = ContextCompat.checkSelfPermission(context.context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        val newState = TriFlags(coarse, fine, gpsEnabled)
                        var old: TriFlags?
                        do {
                            old = locationState.value
                        } while (!locationState.compareAndSet(old, newState))
                        if (newState != old) {
                            PaymentFlowManager.postStateUpdate(
                                dispatcher.flowManager,
                                event = ClearItemsAction(dispatcher, newState, null)
                            )
                        }
                    }
                } finally {
                    mutex.unlock(null)
                    // Stamped after each refresh, even a failed one, so the next window counts
                    // from the last refresh and not from a skipped call.
                    state.countFlow.value = System.currentTimeMillis()
                }
            }
        } finally {
            // Runs on every exit past the guard, even when no refresh was due or one failed.
            state.flagFlow.value = false
        }
    }
}
