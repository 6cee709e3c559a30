package spay.sdk

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.spay.InitResultCallback
import payment.spay.SdkInitCoroutine
import payment.spay.SdkInstanceHolder
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SpayError
import spay.sdk.domain.model.MerchantData
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult

/**
 * The SDK's entry: the host app initialises it once and asks it whether a payment can start.
 * Callbacks come on the main thread.
 */
class SPaySdkApp private constructor() {

    var sdkComponent: SdkComponent? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val initResult = MutableStateFlow<InitializationResult?>(null)

    /** Builds the graph, keeps [initConfig] in the SDK's preferences and reports the result to the config's callback. */
    fun initialize(context: Context, initConfig: SPaySdkInitConfig) {
        val component = SdkInstanceHolder().getInstance()
        sdkComponent = component
        scope.launch {
            val result = try {
                withContext(Dispatchers.IO) {
                    component.initialize(context.applicationContext)
                    component.featuresHandlerProvider.get().permit(initConfig)
                    cacheConfigToPreferences(initConfig)
                }
                InitializationResult.Success
            } catch (e: Exception) {
                InitializationResult.ConfigError(e.message)
            }
            initResult.value = result
            initConfig.initializationResult(result)
        }
    }

    /** Answers once the start has ended: NotReady before any initialize, else the start's result and the device check. */
    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        if (sdkComponent == null) {
            callback(SdkReadyCheckResult.NotReady("SDK is not initialized"))
            return
        }
        val onResult = InitResultCallback(callback, d_2(), context)
        scope.launch { SdkInitCoroutine(Ref.ObjectRef(), this@SPaySdkApp, onResult).run() }
    }

    /** Waits for the start's result and hands it to [callback]. */
    suspend fun awaitResult(callback: (InitializationResult) -> Unit): InitializationResult {
        val result = initResult.filterNotNull().first()
        callback(result)
        return result
    }

    /** Opens, over [context], the checkout of the merchant's order; [callback] hears, on the main thread, how it ended. */
    fun startCheckout(context: Context, merchantData: MerchantData, callback: (PaymentResult) -> Unit) {
        val component = sdkComponent ?: return callback(PaymentResult.Error(SpayError.InternalError))
        component.paymentFlowHandlerProvider.get().start(context, merchantData) { result -> scope.launch { callback(result) } }
    }

    suspend fun cacheConfigToPreferences(config: SPaySdkInitConfig) {
        sdkComponent!!.configRepositoryProvider.get().save(config)
    }

    companion object {
        @JvmField
        val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance() = instance
    }
}
