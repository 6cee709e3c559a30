package payment.spay

/** The prepared list of cards of OrderScreenSelectCard. */
class CardsList
