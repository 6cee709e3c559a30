/*
 * Dagger factory that builds one of three objects depending on variant: a reducer interactor for
 * 0, a MergeItem for 1, and a contract interactor for any other value.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Provider

internal class ProviderFactory3(
    private val variant: Int,
    private val contractProvider: Provider<*>,
    private val reducerProvider: Provider<*>,
    private val sessionProvider: MetricFacadeProvider
) : Factory<Any> {
    /**
     * Each call to get asks the providers again and casts their results; a mismatched type throws
     * ClassCastException.
     */
    override fun get(): Any {
        if (variant == 0) {
            val sessionScope = sessionProvider.get() as MetricFacade
            val dataContract = contractProvider.get() as SPayDataContract
            val reducer = reducerProvider.get() as SPaySdkReducer
            return SdkReducerInteractor(sessionScope, dataContract, reducer)
        } else if (variant == 1) {
            // In this variant the two providers swap roles: contractProvider supplies the
            // CheckoutState and reducerProvider supplies the data contract.
            val checkoutState = contractProvider.get() as CheckoutState
            val dataContract = reducerProvider.get() as SPayDataContract
            val sessionScope = sessionProvider.get() as MetricFacade
            return MergeItem(checkoutState, dataContract, sessionScope)
        } else {
            val sessionScope = sessionProvider.get() as MetricFacade
            val dataContract = contractProvider.get() as SPayDataContract
            val reducer = reducerProvider.get() as SPaySdkReducer
            return SdkContractInteractor(sessionScope, dataContract, reducer)
        }
    }
}
