package payment.spay

/**
 * Clears the handler's cached values, refreshes it and then dispatches [ResetSessionEvent]
 * to the SDK reducer.
 */
class ResetSessionSuspend(
    private val store: SessionStore,
) {
    /**
     * All three handler steps run before the reset event is dispatched.
     */
    suspend operator fun invoke() {
        val cookieHandler = store.cookieHandler
        cookieHandler.value = null
        cookieHandler.text = ""
        // Both cached fields are cleared first, so the refresh starts from empty values.
        cookieHandler.refresh()
        store.sdkReducer.dispatch(ResetSessionEvent)
    }
}
