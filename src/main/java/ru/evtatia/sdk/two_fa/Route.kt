/*
 * Serializable destinations of the two-factor flow; PhoneCall and ConfirmationHelp carry a
 * SessionType, so that type must itself be serializable for these routes to encode.
 */
package ru.evtatia.sdk.two_fa

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.two_fa.domain.SessionType

@Serializable
internal sealed interface Route {
    @Serializable
    data object EntryPoint: Route

    @Serializable
    data object SmsConfirm: Route

    @Serializable
    data class PhoneCall(val nextSessionType: SessionType): Route

    @Serializable
    data class ConfirmationHelp(val sessionType: SessionType): Route

    @Serializable
    data object EmailConfirm: Route
}
