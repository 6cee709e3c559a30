package payment.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The checkout's current state: each use case dispatches the state its step ends in, the screens follow it. */
class SPaySdkReducer {
    private val current = MutableStateFlow<Any?>(null)
    val state = current.asStateFlow()

    fun dispatch(newState: Any) {
        current.value = newState
    }

    fun performAction(action: Any) = dispatch(action)

    fun dispose() {
        current.value = null
    }
}
