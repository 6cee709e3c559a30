package payment.spay

/** The base of the flow events (ShowOrderScreenEvent). */
abstract class FlowEvent
