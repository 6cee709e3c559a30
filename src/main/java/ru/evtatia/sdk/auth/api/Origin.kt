package ru.evtatia.sdk.auth.api

import kotlinx.serialization.Serializable

/** The product a process is started from. */
@Serializable
enum class Origin { WALLET, CHECKOUT, CORPORATE_BANKING }
