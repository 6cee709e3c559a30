package ru.evtatia.sdk.two_fa

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/** What the host sets up for two-factor confirmation; without a logger, no analytics are sent. */
object EvtaTiaTwoFa {
    var twoFaAnalyticsLogger: AnalyticsLogger? = null
}
