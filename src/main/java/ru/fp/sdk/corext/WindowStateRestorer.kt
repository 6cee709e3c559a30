/*
 * Undoes per-activity window hooks: restoreWindow takes the activity's entry out of the shared
 * windowStates map, puts back the accessibility delegate and window callback saved in it, and
 * unregisters the fragment lifecycle callbacks from a FragmentActivity. The map lives in a
 * MutableStateFlow, so removal uses a compare-and-set retry loop. Any failure other than
 * cancellation is caught and logged under TAG.
 */
package ru.fp.sdk.corext

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class WindowStateRestorer(
    val context: ScopedLauncher,
    val dispatcher: Dispatcher,
    val callbackFilter: ActivityCallbackFilter,
    val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks
) {
    /**
     * Each change replaces the whole map with a new immutable one, which is what lets
     * compareAndSet detect a concurrent writer; an activity stays here until restoreWindow removes
     * it.
     */
    val windowStates = MutableStateFlow<Map<Activity, CallbackWrapper>>(emptyMap())

    fun restoreWindow(
        activity: Activity
    ) {
        // Built before the try so a failure log can name the activity; it is built on every call,
        // even when nothing fails.
        val message = decode(
            byteArrayOf(
                101, -106, 16, 35, 114, -4, 123, -111, 43, 114, 32, -10, 114, 111, 99, -14, 92, -13, 114, -88, -62,
                -7, 32, 72, 31, 56, 45, 119, -46, 53, 104, 124, -123, 43, 101, -1, -35, 110, -1, 113, -103, 32, 45, 99,
                117, 19, -94, -46, 123, 110, 72, 35, -31, 14, 115, 39, 51, -17, 114, 101, -22, -58, 116, 58, 36, 116,
                18, -97, 20, 77, 105, 103, -67, 110, 88, -32, -98, 103, 71, 45, -118, 3, 32, -104, -104, 121, -100, 119,
                79, -52, 1, 116, 105, -62, -9, 95, 110, -81, -65, 2, 100, 97, 45, 108, -32, 111, 69, -61, 24, 119, -50,
                -87, 17, 83, 32, -106, -82, -99, 55, 99, 115, -54, -114, -33, 97, -123, -17, 108, 70, -9, 108, -35, -33,
                -59, 64, 98, -101, 89, -49, 97, 97, 106, -89, 99, 6, 72, 127, 65, 107, 121, 22, -128, -117, 32, 11, -97,
                102, 2, 82, 43, -104, 111, 11, -11, -63, 114, -10, 50, 32, -120, -118, 66, 97, 27, -37, 99, -92, 15, 80,
                -109, 116, 117, -111, 64, -7, 105, 118, 105, 116, 121, 58, 32
            ),
            listOf(
                3, 4, 3, 4, 3, 4, 2, 3, 2, 3, 2, 4, 4, 4, 2, 2, 4, 2, 3, 4, 4, 4, 3, 3, 4, 3, 4, 4, 4, 2, 2, 4, 4,
                2, 4, 4, 2, 4, 3, 2, 3, 2, 4, 4
            ),
            192
        ) + activity.localClassName
        val result = try {
            val s = windowStates
            var old: Map<Activity, CallbackWrapper>
            // If another writer swapped the map between reading old and compareAndSet, the compare
            // fails and the loop rereads; removing an absent key still succeeds on the first pass.
            do {
                old = s.value
                val new = old.toMutableMap().apply { remove(activity) }
            } while (!s.compareAndSet(old, new.toMap()))
            // Reads the swapped-out snapshot, so only the call that removed the entry restores it;
            // a repeated call for the same activity finds null and does nothing.
            old[activity]?.let { wrapper ->
                with(wrapper.activity.window) {
                    // Uses the window of the activity stored in the wrapper, not the argument.
                    decorView.accessibilityDelegate = wrapper.accessibilityDelegate
                    this.callback = wrapper.windowCallback
                }
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                        fragmentCallbacks
                    )
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; every other throwable becomes a
            // failure that is only logged.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let {
            Log2.logException(TAG, message, it, false)
        }
    }

    companion object {
        /**
         * Exposed as a plain static field and built once, when the companion initialises.
         */
        @JvmField
        val TAG: String = decode(
            byteArrayOf(
                65, 65, 36, 99, -97, -118, 116, 25, -87, 34, -123, 105, 122, -34, 51, 15, 118, -92, -98, 62, 105,
                -98, -102, -16, 116, 93, 77, -30, 109, 121, -54, 11, 87, -17, 44, 105, -24, 50, -121, 110, -76, -99,
                100, -81, -118, 111, 105, -37, 91, 119, -77, 119, 2, 67, -8, 79, 31, 97, 103, -78, 108, 56, -84, 98,
                108, 62, 47, -13, 18, 98, -16, -65, 97, 110, 92, -120, 99, 107, 72, 97, 110, 100, 108, 101, 114
            ),
            listOf(2, 2, 4, 4, 3, 3, 4, 2, 2, 3, 2, 2, 3, 3, 3, 2, 3, 4, 2, 3),
            85
        )

        // Collects the bytes kept between the skipped gaps and reads them as UTF-8.
        private fun decode(bytes: ByteArray, skips: List<Int>, length: Int): String {
            val out = ArrayList<Byte>()
            var index = 0
            var skipIndex = 0
            while (index < length) {
                index = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes[index], out, index, 1)
                if (skipIndex < skips.size) {
                    index += skips[skipIndex]
                    skipIndex++
                }
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        }
    }
}
