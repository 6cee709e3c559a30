/*
 * start suspends while repeatOnLifecycle reruns a SpayCoroutine built from target and host each
 * time the fragment reaches STARTED, cancelling it below that state.
 */
package payment.spay

import H2.v_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartCoroutine2(
    private val lifecycleOwner: UserProfileFragment,
    private val target: v_2,
    private val host: CardHost,

    ) {
    suspend fun start() {
        val ye = SpayCoroutine(target, null, host, 1)
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ye)
    }
}
