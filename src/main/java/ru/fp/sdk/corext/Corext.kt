package ru.fp.sdk.corext

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The core's public entry: the host's Application starts it once, with its context and its settings. */
object Corext {
    @Volatile
    var components: SdkComponents2? = null
        private set

    /** Builds the component graph and runs its initializers in the background; the session is active once they ran. */
    @Synchronized
    fun init(context: Context, config: ClientConfig): SdkComponents2 =
        components ?: SdkComponents2(ServiceLocator(context), MutableStateFlow(config), DualQueue()).also { graph ->
            components = graph
            graph.bus.launch {
                graph.runInitializers()
                graph.sessionManager.active.value = true
            }
        }
}
