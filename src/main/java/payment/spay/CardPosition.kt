package payment.spay

/** The position of the chosen card (SelectedCardState). */
class CardPosition
