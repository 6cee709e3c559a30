/*
 * Suspends while worker.load runs with the given params and dispatcher.
 */
package payment.spay

internal suspend fun FetchCoroutine(
    worker: FetchWorker,
    params: FetchParams,
    dispatcher: Z8.w_2
) {
    worker.load(
        params,
        dispatcher
    )
}
