package spay.sdk.api

/** Whether a payment can be started now; [NotReady] says why not. */
sealed class SdkReadyCheckResult {
    data object Ready : SdkReadyCheckResult()
    data class NotReady(val message: String?) : SdkReadyCheckResult()
}
