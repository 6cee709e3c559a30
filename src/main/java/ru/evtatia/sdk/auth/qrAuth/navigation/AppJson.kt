package ru.evtatia.sdk.auth.qrAuth.navigation

import kotlinx.serialization.json.Json

/** How the QR sign-in's route arguments are written as JSON. */
internal val AppJson = Json
