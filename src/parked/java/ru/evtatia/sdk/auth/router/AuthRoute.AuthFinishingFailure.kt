/*
 * Route value carrying a ProcessError; like other routes, it joins the back stack by default.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * The explicit serial name sets the encoded type tag, which differs from this top-level class's
 * own qualified name.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingFailure")
internal data class AuthFinishingFailure(
    val processError: ProcessError,
    override val isAddedToBackStack: Boolean = true
) : AuthRoute
