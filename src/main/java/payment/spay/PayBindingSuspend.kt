/*
 * Runs one pay-with-binding call. It dispatches a loading state, waits for the API result and then
 * dispatches one outcome state to the same reducer, so observers see the loading state before the
 * result.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * Sends the pay-with-binding request and dispatches the resulting state.
 * A missing connection yields a state that can retry the same request.
 */
internal class PayBindingSuspend(
    private val repository: Repository,
    private val body: PayBindingRequestBody,
    private val spayScope: CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        repository.sdkReducer.dispatch(BindingProgress(LoadingState()))

        val state = repository.api.payBinding(body)

        val newState = when (state) {
            is ContentResponse.Failure -> {
                val error = state.error
                if (error is ErrorEntity.NoInternet) {
                    NoInternet(
                        RetryRequest {
                            // The retry builds a new job from the same repository, body and
                            // dispatcher, so retrying sends the identical request.
                            BindingRequestJob(repository, body, spayScope)
                        }
                    )
                } else {
                    ShowPayBindingError(error, false)
                }
            }

            is ContentResponse.Success -> {
                // The success payload is not read; only the success result is reported.
                CardBindingState(BindingResult.SUCCESS)
            }
        }

        repository.sdkReducer.dispatch(newState)
    }
}
