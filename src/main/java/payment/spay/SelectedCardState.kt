/*
 * MethodAvailability subtype that carries the selected card's position.
 */
package payment.spay

internal class SelectedCardState(val selectedCardPosition: CardPosition) :
    MethodAvailability()
