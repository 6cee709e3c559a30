package payment.spay

/** The card selection that GetFullEmissionUseCaseRequestParams carries. */
class CardSelectionData
