package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Execute a delayed sync operation
 */
suspend fun delayedStartSync(
    scope: CoroutineScope,
    delayMillis: Long,
    owner: PaymentFlowManager,
    force: Boolean,
) {
    delay(delayMillis)

    // Double-check we haven't been cancelled before proceeding
    scope.ensureActive()

    // Runs only if scope is still active after the delay. Otherwise ensureActive throws
    // CancellationException.
    owner.startSync(force = force)
}
