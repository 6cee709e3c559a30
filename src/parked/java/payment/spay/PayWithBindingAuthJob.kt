/*
 * Requests auth with the binding contract and method only when the current pay strategy is not
 * PayWithBinding, and otherwise does nothing. The strategy is read once, so later changes to the
 * flow do not affect this call.
 */
package payment.spay

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.SdkAuthRequestBody

suspend fun PayWithBindingAuthJob(
    authRepository: AuthRepository,
    bindingContract: BindingContract,
    authMethod: SdkAuthRequestBody.AuthMethod
) {
    (authRepository.stateHolder as SdkStateHolder).payStrategyFlow.value.let { payStrategy ->
        if (payStrategy !is PayStrategy.PayWithBinding) {
            authRepository.requestAuth(
                bindingContract = bindingContract,
                authMethod = authMethod
            )
        }
    }
}
