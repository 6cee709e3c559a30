/*
 * Turns an SDK initialization result into a readiness result passed to the callback.
 */
package payment.spay

import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

internal class InitResultCallback(
    private val callback: (SdkReadyCheckResult) -> Unit,
    private val sdk: spay.sdk.d_2,
    private val context: Context
) : (InitializationResult) -> Unit {

    override fun invoke(result: InitializationResult) {
        // Config errors yield NotReady with their message, success passes on sdk.b(context), and
        // any other result calls nothing.
        when (result) {
            is InitializationResult.ConfigError ->
                callback(SdkReadyCheckResult.NotReady(result.message))
            InitializationResult.Success ->
                callback(sdk.b(context))
            else -> Unit
        }
    }
}
