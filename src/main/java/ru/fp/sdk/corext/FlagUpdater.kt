/*
 * A config transform that returns a copy of the given ClientConfig with only debugEnabled replaced
 * by the stored flag.
 */
package ru.fp.sdk.corext

class FlagUpdater(enabled: Boolean) : (ClientConfig) -> ClientConfig {
    val enabled: Boolean;

    override fun invoke(current: ClientConfig): ClientConfig {
        return current.copy(debugEnabled = enabled)
    }

    init {
        this.enabled = enabled;
    }
}
