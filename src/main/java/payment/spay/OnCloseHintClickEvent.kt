/*
 * Event carrying the Worker item whose close hint was clicked.
 */
package payment.spay

internal data class OnCloseHintClickEvent(
    val item: Worker
) : MethodAvailability()
