package payment.spay

import ru.evtatia.sdk.logging.EvtaTiaLogger
import ru.fp.sdk.corext.Corext
import ru.fp.sdk.corext.ScreenRecord

/** Sends the checkout's metric events to the SDK's log and, as screen records, to the device-signal core. */
class MetricFacade {
    fun sendEvent(event: MetricEvent) {
        EvtaTiaLogger.i("SPayMetric", event.toString())
        Corext.record(ScreenRecord(event), 22)
    }
}

enum class MetricAction {
    TOUCH_BACK,
    TOUCH_PAY_OTHER_WAY,
    LC_PAY_BINDING_ERROR_VIEW_APPEARED,
    LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED,
    LC_VIEW_APPEARED,
    LC_VIEW_DISAPPEARED,
    LC_FAIL_BIO_AUTH,
    LC_GOOD_BIO_AUTH,
}

/** Where the checkout's screens send their events. */
typealias EventSink = MetricFacade
