package ru.evtatia.sdk.auth.oauth.failure

sealed interface OAuthFailureAction {
    /** Sign in again. */
    data object Retry : OAuthFailureAction
}

sealed interface OAuthFailureResult {
    /** Start the sign-in over. */
    data object Restart : OAuthFailureResult
}
