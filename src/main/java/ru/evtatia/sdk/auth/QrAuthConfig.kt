package ru.evtatia.sdk.auth

import kotlinx.serialization.Serializable

/** Texts of the QR sign-in screens that the host sets. */
@Serializable
data class QrAuthConfig(val authQrSuccessSubtitle: String? = null)
