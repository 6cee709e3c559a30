package payment.spay

/** How the card is selected (OrderScreenData, ShowSelectCardScreenEvent). */
class SelectMode
