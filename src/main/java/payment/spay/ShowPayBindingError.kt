/*
 * Binding state that carries an API error and a needUpdateBinding flag.
 */
package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

data class ShowPayBindingError(
    val sPayApiError: ErrorEntity,
    val needUpdateBinding: Boolean
) : BindingState()
