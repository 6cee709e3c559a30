/*
 * Checks the activity callbacks Corext registers. Between start and stop they replace a
 * FragmentActivity's window callback and count touches there. On stop they put the original
 * callback back and upload activityStarted and activityStopped events to AntifraudServer.
 * CollectorsTest().uploaded reads those uploads from the component graph.
 */
package ru.fp.sdk.corext

import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.antifraud.AntifraudServer

/** The activity callbacks that the app's start registers hook an activity's window while it is started and report what the user did there. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun aStartedActivitysTouchesAreReportedWhenItStops() {
        AntifraudServer.start()
        // Corext.components must already be set up, which the app's start does before the test
        // runs.
        val graph = Corext.components!!
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val window = controller.get().window
        val original = window.callback
        controller.start()
        // Starting the activity swaps in another window callback.
        assertNotSame(original, window.callback)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (1, 1), so the stop event should count one touch.
        window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        controller.stop()
        // Stopping restores the very same callback object that was there before start.
        assertSame(original, window.callback)

        CollectorsTest().uploaded(graph, "activityStarted")
        val stopped = CollectorsTest().uploaded(graph, "activityStopped").getJSONObject("value")
        // The stop event's value holds the activity's class name as its key and the touch count of
        // 1.
        assertEquals(listOf(FragmentActivity::class.java.name, 1), listOf(stopped.getString("key"), stopped.getInt("touches")))
    }
}
