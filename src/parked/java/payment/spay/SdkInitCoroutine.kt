package payment.spay

import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp

class SdkInitCoroutine(
        private val resultHolder: Ref.ObjectRef<Any?>,
        private val app: SPaySdkApp,
        private val callback: F7.j_2,
    ) {
    suspend fun run() {
        // The result is written into the shared holder so the caller can read it after this
        // returns.
        resultHolder.element = app.awaitResult(callback)
    }
}
