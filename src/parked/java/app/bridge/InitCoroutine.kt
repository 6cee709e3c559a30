/*
 * Builds an r0.A_2 from r0.z_2.e and four callbacks that all share one DragObserver, then suspends
 * while a.a_2.f runs that object against jsQuery; the function resumes when a.a_2.f completes the
 * continuation or returns a value directly.
 */
package app.bridge

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import payment.spay.Ra

suspend fun initCoroutine(jsQuery: r1.r_2, state: DragObserver) {
    val lambdaUiUpdater = ObserverLambda(state, 0)
    val lambdaJsMsgConverter = ObserverCallback(state, 0)
    val someCallback = ObserverCallback(state, 1)
    val fileChooserCallback = MultiLambda(state, 1)

    val updaterAdapter = CallbackAdapter(lambdaUiUpdater, 8)
    val converterWrapper = Ra(lambdaJsMsgConverter, 9)
    val mainDispatcher = r0.z_2.e

    // Arguments are positional, so the two nulls and the fresh y_2 must stay in their slots.
    val worker = r0.A_2(
        mainDispatcher,
        kotlin.jvm.internal.y_2(),
        null,
        updaterAdapter,
        fileChooserCallback,
        someCallback,
        converterWrapper,
        null
    )

    // Runs the drag detection block on the pointer input scope
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        a.a_2.f(jsQuery, worker, continuation)
    }
}
