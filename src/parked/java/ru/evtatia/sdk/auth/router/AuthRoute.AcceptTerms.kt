/*
 * Route value carrying a process id and process type; it joins the back stack unless created with
 * false.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * The explicit serial name replaces the default fully-qualified class name as its encoded type
 * tag.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AcceptTerms")
internal data class AcceptTerms(
    val processId: String,
    val processType: ProcessType,
    override val isAddedToBackStack: Boolean = true
) : AuthRoute
