package ru.fp.sdk.corext

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.update

/** Something the core keeps for each screen under [key]. */
interface ItemGroup {
    val key: String
}

/** The activities whose windows the core hooks: those that have a window. */
class ActivityCallbackFilter {
    fun accepts(activity: Activity): Boolean = activity.window != null
}

/** What an activity's window had before the core hooked it, and the touches and accessibility actions counted since. */
class CallbackWrapper(val activity: Activity, val accessibilityDelegate: View.AccessibilityDelegate?, val windowCallback: Window.Callback) {
    val touches = AtomicInteger()
    val accessibilityActions = AtomicInteger()
}

/**
 * The activity callbacks that the Application registers: a started activity's window counts the
 * user's touches and the actions that accessibility services perform on it, and its fragments are
 * followed; when it stops, its window gets back what it had and what was counted goes out as a
 * signal.
 */
class ActivityTracker(private val restorer: WindowStateRestorer, private val connection: ConnectionState) :
    Application.ActivityLifecycleCallbacks {

    private var application: Application? = null

    /** Registers the callbacks with [app], once; [activity], when one is already shown, is hooked at once. */
    fun register(app: Application, activity: Activity?) {
        if (application === app) return
        application = app
        if (activity != null) attach(activity, true)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun attach(activity: Activity, started: Boolean) {
        if (!restorer.callbackFilter.accepts(activity) || activity in restorer.windowStates.value) return
        val window = activity.window
        val wrapper = CallbackWrapper(activity, window.decorView.accessibilityDelegate, window.callback)
        restorer.windowStates.update { it + (activity to wrapper) }
        window.callback = object : WindowCallbackWrapper(wrapper.windowCallback) {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) wrapper.touches.incrementAndGet()
                return super.dispatchTouchEvent(event)
            }
        }
        window.decorView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) wrapper.accessibilityActions.incrementAndGet()
                return wrapper.accessibilityDelegate?.performAccessibilityAction(host, action, args) ?: super.performAccessibilityAction(host, action, args)
            }
        }
        if (activity is FragmentActivity) activity.supportFragmentManager.registerFragmentLifecycleCallbacks(restorer.fragmentCallbacks, true)
        if (started) report(Signal("activityStarted", ActivityKey(activity)))
    }

    override fun onActivityStarted(activity: Activity) = attach(activity, true)

    override fun onActivityStopped(activity: Activity) {
        val wrapper = restorer.windowStates.value[activity] ?: return
        restorer.restoreWindow(activity)
        report(Signal("activityStopped", mapOf("key" to ActivityKey(activity).key, "touches" to wrapper.touches.get(), "accessibilityActions" to wrapper.accessibilityActions.get())))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun report(signal: Signal) {
        connection.scope.launchSafely { connection.scope.enqueue(signal) }
    }

    /** The fragments that a hooked activity shows. */
    class Fragments(private val connection: ConnectionState) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            connection.scope.launchSafely { connection.scope.enqueue(Signal("fragmentShown", f.javaClass.simpleName)) }
        }
    }
}
