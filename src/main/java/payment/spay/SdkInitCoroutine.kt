/*
 * Suspends on the SDK app's awaitResult with the callback, then stores the returned value in the
 * shared holder for the caller to read.
 */
package payment.spay

import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult

class SdkInitCoroutine(
        private val resultHolder: Ref.ObjectRef<Any?>,
        private val app: SPaySdkApp,
        private val callback: (InitializationResult) -> Unit,
    ) {
    suspend fun run() {
        resultHolder.element = app.awaitResult(callback)
    }
}
