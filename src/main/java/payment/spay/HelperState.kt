package payment.spay

/** What a helper screen shows, as [HelperManager.render] takes it. */
interface HelperState
