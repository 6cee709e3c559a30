package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.fp.sdk.corext.PublicKeyRepository

/** Suspend block shared by several call sites; [kind] selects which body runs (26: the public key repository's refresh). */
class PayCoroutine(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Keeps the repository's keys as the host's settings name them.
            26 -> (owner as PublicKeyRepository).publicKey.stateFlow.collect { owner.state.value = it.pinnedCertificates }
        }
    }
}
