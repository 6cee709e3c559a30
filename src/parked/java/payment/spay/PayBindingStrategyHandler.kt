/*
 * Reads the merchant's current pay strategy and, only for pay-with-binding, sends a session
 * binding request through the binding that matches the strategy's feature version.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.PayBindingRequestBody

internal class PayBindingStrategyHandler(
    private val bindingController: BindingController
) {

    suspend operator fun invoke() {

        // Reads the current value once, so a strategy set later is not seen by this call;
        // merchantState must be MerchantData.
        val payStrategy =
            (bindingController.merchantState as MerchantData).payStrategyFlow.flow.value

        if (payStrategy is PayStrategy.PayWithBinding) {

            val sessionId =
                (bindingController.merchantState as MerchantData).getSessionId()

            val request = PayBindingRequestBody(sessionId)

            // Only MVP0 and DEPRECATED send a request, each on Dispatchers.IO; any other version
            // does nothing.
            when (payStrategy.version) {
                PayStrategy.PayWithBinding.FeatureVersion.MVP0 ->
                    bindingController.mvp0Binding.bind(request, Dispatchers.IO)

                PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED ->
                    bindingController.deprecatedBinding.bind(request, Dispatchers.IO)

                else -> Unit
            }
        }
    }
}
