package payment.spay

/** The state of the user's cards on the card picker, built by ProviderFactory. */
internal class CardsStateProvider(
    val featuresHandler: FeaturesHandler,
    val cardsStateMachine: CardsState,
    val sPaySdkReducer: SPaySdkReducer,
    val dataContract: SPayDataContract,
)

internal class CardsState
