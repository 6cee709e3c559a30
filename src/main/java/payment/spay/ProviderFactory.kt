/*
 * Dagger factory that builds one of two providers from four upstream providers, chosen by kind,
 * and makes a new instance on each get call.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Provider

internal class ProviderFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val kind: Int,
) : Factory<Any> {

    override fun get(): Any =

        when (kind) {

            // Kind 0 gives a PaymentHintsProvider, and any other kind, such as 1, gives a
            // CardsStateProvider; each upstream value is cast, so providers wired in another order
            // throw ClassCastException.
            0 -> PaymentHintsProvider(
                paymentOptions = first.get() as FeaturesHandler,
                paymentContext = second.get() as SPayDataContract,
                checkoutState = third.get() as CheckoutState,
                eventSink = fourth.get() as EventSink
            )

            else -> CardsStateProvider(
                featuresHandler = first.get() as FeaturesHandler,
                cardsStateMachine = second.get() as CardsState,
                sPaySdkReducer = third.get() as SPaySdkReducer,
                dataContract = fourth.get() as SPayDataContract
            )
        }
}
