package tracking

import payment.spay.SdkScreen
import ru.evtatia.sdk.logging.EvtaTiaLogger

/** Logs the SDK's screens as they are created. */
object SdkTracker {
    fun onCreated(screen: SdkScreen) = EvtaTiaLogger.d("SPayScreen", "created: $screen")
}
