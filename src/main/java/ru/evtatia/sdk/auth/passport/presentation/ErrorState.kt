/*
 * Carries a failure text as the passport screen's error state.
 */
package ru.evtatia.sdk.auth.passport.presentation

internal data class ErrorState(val failure: String) : PassportState {
    override fun toString(): String = "Error(failure=$failure)"
}
