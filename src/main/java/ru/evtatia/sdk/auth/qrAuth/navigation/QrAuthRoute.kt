/*
 * Type-safe, serializable destinations of the QR auth flow, usable as navigation routes.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.Failure

@Serializable
internal sealed interface QrAuthRoute {
    @Serializable
    data class AuthInfo(val processId: String) : QrAuthRoute

    @Serializable
    data object AuthSuccess : QrAuthRoute

    /**
     * Defaults to null, so the failure screen opens even without details.
     */
    @Serializable
    data class AuthFailure(val failure: Failure? = null) : QrAuthRoute
}
