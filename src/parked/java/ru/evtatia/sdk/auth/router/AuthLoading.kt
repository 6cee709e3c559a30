package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Loading route of the authentication flow
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading")
public data class AuthLoading(
    val isForcedRegistration: Boolean = false,
    override val isAddedToBackStack: Boolean = true
) : AuthRoute
