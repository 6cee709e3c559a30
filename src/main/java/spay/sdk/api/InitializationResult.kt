package spay.sdk.api

/** How the SDK's start ended. */
sealed class InitializationResult {
    data object Success : InitializationResult()
    data class ConfigError(val message: String?) : InitializationResult()
}
