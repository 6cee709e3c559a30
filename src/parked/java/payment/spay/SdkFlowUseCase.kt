/*
 * Runs LoadContentCoroutine for RevokeRefreshTokenParams in the dispatcher plus Z8.D_2.c()
 * context. It passes itself so the coroutine can reach sPayRepository and sPaySdkReducer.
 */
package payment.spay

import kotlinx.coroutines.withContext

// sPayStorage and sPayDataContract are accepted but not kept.
internal class SdkFlowUseCase(
    val sPayRepository: SPayState,
    sPayStorage: CheckoutState,
    val sPaySdkReducer: SPaySdkReducer,
    sPayDataContract: SPayDataContract
) : HashCombiner<RevokeRefreshTokenParams>() {

    override suspend fun execute(
        params: RevokeRefreshTokenParams,
        dispatcher: Z8.w_2
    ) {
        // Suspends until LoadContentCoroutine completes; its exceptions propagate to the caller of
        // execute.
        withContext(dispatcher + Z8.D_2.c()) {
            LoadContentCoroutine(
                this@SdkFlowUseCase,
                params,
                dispatcher
            )
        }
    }
}
