/*
 * Builds one shared AppSupportComponent per process from the SDK component and the flow's
 * component holder, then gives each holder a token store and an app-token use case taken from it.
 * The build and the reads happen under the class lock, so concurrent holders see the same
 * component, and hasAppToken is true when the use case returns a token.
 */
package payment.spay

import android.content.Context
import app.support.AppSupportComponent
import spay.sdk.SPaySdkApp

internal class AppTokenHolder(context: Context) {

    lateinit var tokenStore: TokenStore
    lateinit var getAppTokenUseCase: SecondActionReceiver

    companion object {

        @Volatile
        @JvmField
        var cachedInstance: AppSupportComponent? = null
    }

    init {
        synchronized(AppTokenHolder::class.java) {
            if (cachedInstance == null) {

                val sdkComponent = SPaySdkApp.instance.sdkComponent
                val clientTokenHolder = FlowConstants.componentHolder

                if (sdkComponent != null && clientTokenHolder != null)
                    cachedInstance = AppSupportComponent(sdkComponent, clientTokenHolder, context)
            }

            // This runs even when the cache was just filled, so the first holder ever made needs
            // both sources set; otherwise the !! here throws.
            tokenStore = cachedInstance!!.tokenStoreProvider.get()
            getAppTokenUseCase = cachedInstance!!.getAppTokenUseCaseProvider.get()
        }
    }

    suspend fun hasAppToken(): Boolean = getAppTokenUseCase.execute() != null
}
