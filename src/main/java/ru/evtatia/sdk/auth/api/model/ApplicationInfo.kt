package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The application that asks the user for access at the end of a process. */
@Serializable
data class ApplicationInfo(val name: String)
