package payment.spay

/** The list of cards of ShowSelectCardScreenEvent. */
class CardList
