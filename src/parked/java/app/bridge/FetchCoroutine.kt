package app.bridge

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until a.a_2.f completes or returns without suspending.
 */
suspend fun fetchCoroutine(jsQuery: r1.r_2, state: DragObserver) {
    // Runs the observer's gesture block on the pointer input scope
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        a.a_2.f(jsQuery, ObserverGestureBlock(state, null), continuation)
    }
}
