package payment.spay

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.PayStrategy

/** The merchant's checkout as the order screen reads it from the data contract: its pay strategy and session. */
internal class MerchantData(private val dataContract: MerchantDataState) {
    val payStrategyFlow = FlowState<StateFlow<PayStrategy>>(dataContract.payStrategyFlow)

    fun getSessionId() = dataContract.getSessionId()
}

/** A flow handed on with the state it belongs to. */
class FlowState<T>(val flow: T)
