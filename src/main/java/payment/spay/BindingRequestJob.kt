/*
 * Suspending wrapper that passes a binding payment request body and a dispatcher straight to
 * PaymentService.payWithBinding.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.PayBindingRequestBody

internal suspend fun BindingRequestJob(
    service: PaymentService,
    requestBody: PayBindingRequestBody,
    dispatcher: CoroutineDispatcher,
) {
    service.payWithBinding(requestBody, dispatcher)
}
