package ru.evtatia.sdk.auth

import kotlinx.serialization.Serializable

/**
 * Texts and switches the host fetched from its remote settings; a missing text falls back to the
 * screen's own.
 */
@Serializable
data class RemoteConfig(
    val openSberIdDialogText: String? = null,
    val passwordEnterScreenTitle: String? = null,
    val passwordEnterScreenWarning: String? = null,
    val passwordEnterScreenForceLoginWarning: String? = null,
    val restorePasswordEnabled: Boolean = true,
    val userAgreementTitle: String? = null,
    val userWithEmailAgreementTitle: String? = null,
    val sberIdBoundSuccessText: String? = null,
)
