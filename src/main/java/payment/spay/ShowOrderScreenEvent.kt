package payment.spay

/**
 * As a data class, events with equal mode and flag compare equal.
 */
internal data class ShowOrderScreenEvent(
    val mode: LaunchUtils,
    val dropSelectedCardForBnpl: Boolean,
) : FlowEvent()
