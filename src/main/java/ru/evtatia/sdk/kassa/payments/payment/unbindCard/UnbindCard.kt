/*
 * Turns a card unbinding on the payments server into an Unbind action, Unbound or Failed.
 */
package ru.evtatia.sdk.kassa.payments.payment.unbindCard

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.kassa.payments.unbind.Unbind

/** Unbinds a card and tells how it went. */
class UnbindCardUseCase internal constructor(private val repository: UnbindCardRepository) {
    internal suspend fun unbind(token: String): Unbind.Action = try {
        // The server's answer is dropped: only whether the call returns or throws decides the
        // action, and cancellation is rethrown.
        suspendCoroutineUninterceptedOrReturn<Any?> { UnbindCardRepositoryImpl.unbindCard(repository, token, it) }
        Unbind.Action.Unbound
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Unbind.Action.Failed(e)
    }
}
