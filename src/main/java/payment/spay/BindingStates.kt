package payment.spay

/* The states of paying with a card binding, as PayBindingSuspend dispatches them. */

sealed class BindingState

/** Progress: a plain one, or one that shows a text (LoadingTextState). */
open class LoadingState {
    open fun getState(): Hint? = null
}

data class BindingProgress(val loading: LoadingState) : BindingState()

/** No connection: [retry] sends the same request again. */
data class NoInternet(val retry: RetryRequest) : BindingState()

class RetryRequest(private val request: suspend () -> Unit) {
    suspend fun retry() = request()
}

enum class BindingResult { SUCCESS }

data class CardBindingState(val result: BindingResult) : BindingState()
