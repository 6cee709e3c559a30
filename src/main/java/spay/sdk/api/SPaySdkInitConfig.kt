package spay.sdk.api

/** What the host app starts the SDK with; [initializationResult] hears how the start went. */
data class SPaySdkInitConfig(
    val isDebugLogs: Boolean = false,
    val stage: SPayStage = SPayStage.Prod,
    val isSberBNPLCheckoutPermitted: Boolean = false,
    val isSplitBNPLPermitted: Boolean = false,
    val initializationResult: (InitializationResult) -> Unit = {},
)
