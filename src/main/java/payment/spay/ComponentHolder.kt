package payment.spay

import spay.sdk.SdkComponent

/** Holds the SDK's one graph once it has started; the names below reach the same holder. */
class ComponentHolder(val component: SdkComponent)

class FlowConstants {
    companion object {
        @Volatile
        @JvmStatic
        var componentHolder: ComponentHolder? = null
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
