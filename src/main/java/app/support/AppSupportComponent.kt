/*
 * Exposes two token providers taken from the SDK graph: the store provider passed through
 * unchanged, and one that builds a new SecondActionReceiver around the graph's local source on
 * every get.
 */
package app.support

import android.content.Context
import javax.inject.Provider
import payment.spay.AppTokenLocalSource
import payment.spay.AppTokenStore
import payment.spay.ComponentHolder
import payment.spay.SecondActionReceiver
import spay.sdk.SdkComponent

/** The app token's part of the SDK's graph, as AppTokenHolder reads it. */
internal class AppSupportComponent(sdkComponent: SdkComponent, holder: ComponentHolder, context: Context) {
    val tokenStoreProvider: Provider<AppTokenStore> = sdkComponent.appTokenStoreProvider
    val getAppTokenUseCaseProvider = Provider {
        SecondActionReceiver(sdkComponent.appTokenLocalSourceProvider.get() as AppTokenLocalSource)
    }
}
