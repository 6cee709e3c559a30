/*
 * Runs a send action and then a follow-up action with the same label, api and session, and waits
 * for both to finish.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PairFetcher(
    private val label: String,
    private val api: String,
    private val session: SessionState
) {
    suspend fun fetch() {
        // Each coroutineScope returns only after its own child coroutines finish, so the second
        // action starts after the first; awaitAll then waits for both results.
        listOf(
            coroutineScope(SendRequestAction(label, api, null, session)),
            coroutineScope(FollowUpRequestAction(label, api, null, session))
        ).awaitAll()
    }
}
