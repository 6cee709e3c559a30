package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.PayBindingRequestBody

internal interface PaymentService {
    suspend fun payWithBinding(body: PayBindingRequestBody, dispatcher: CoroutineDispatcher)
}

/** The checkout's payments: the gateway's calls, and the reducer that the results go to. */
internal class Repository(
    val api: SPayDataSource,
    val sdkReducer: SPaySdkReducer,
) : PaymentService {

    override suspend fun payWithBinding(body: PayBindingRequestBody, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) { PayBindingSuspend(this@Repository, body, dispatcher)() }
}
