package ru.evtatia.sdk.kassa.payments

import android.app.Activity
import android.content.Intent
import app.security.LauncherActivity
import app.security.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.kassa.KassaServer
import stubs.spay.SpayGateway

/** Runs the main looper until [probe] gives a value. */
fun <T> await(what: String, probe: () -> T?): T {
    repeat(12_000) {
        ShadowLooper.idleMainLooper()
        probe()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("Timed out waiting for $what")
}

private val started = mutableListOf<ActivityController<*>>()

/** [activity], set up and ended by [endActivities]. */
fun <T : Activity> started(activity: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(activity, intent).setup().also { started += it }.get()

/** Ends what the test started, so that none of its coroutines and timers run into the next test. */
fun endActivities() {
    started.forEach { it.pause().stop().destroy() }
    started.clear()
    ShadowLooper.idleMainLooper()
    // What the flows started (the checkout, the bank app) is not the next test's.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}

/** The launcher, with the servers started, after a click on [item]. */
fun launch(item: String): Pair<ActivityController<LauncherActivity>, Screen> {
    Screen.releaseComposeDispatchers()
    SpayGateway.start()
    KassaServer.start()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { started += it }
    return launcher to Screen(launcher.get()).apply { click(item) }
}

/** The line the launcher shows that starts with [prefix]. */
fun Screen.result(prefix: String) = await(prefix) { texts().lastOrNull { it.startsWith(prefix) } }
