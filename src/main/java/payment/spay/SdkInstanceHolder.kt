/*
 * Returns SdkComponent.instance, creating it when it is null. The lock is this holder, so only
 * calls through the same holder are serialized.
 */
package payment.spay

import spay.sdk.SdkComponent

/**
 * Lazily creates the SDK component singleton.
 */
class SdkInstanceHolder {
    @Synchronized
    fun getInstance(): SdkComponent {
        val instance = SdkComponent.instance
        if (instance == null) {
            SdkComponent.instance = SdkComponent()
            return SdkComponent.instance!!
        }
        return instance
    }
}
