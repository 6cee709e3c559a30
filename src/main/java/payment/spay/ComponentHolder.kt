package payment.spay

import androidx.lifecycle.Lifecycle
import spay.sdk.SdkComponent

/** Holds the SDK's one graph once it has started; the names below reach the same holder. */
class ComponentHolder(val component: SdkComponent) {
    val graph get() = component
}

class FlowConstants {
    companion object {
        @Volatile
        @JvmStatic
        var componentHolder: ComponentHolder? = null

        /** The lifecycle events a screen reports to its view model. */
        val startedEvent = Lifecycle.Event.ON_START
        val stoppedEvent = Lifecycle.Event.ON_STOP
    }
}

object SdkInjector {
    val holder get() = FlowConstants.componentHolder
}

object SdkDagger {
    val component get() = FlowConstants.componentHolder?.component
}

class DiHolder {
    companion object {
        val component get() = FlowConstants.componentHolder?.component
    }
}
