package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.Origin

/** What a registration process is started with. */
sealed interface RegistrationInput {
    val type: RegistrationType
}

data class RegistrationIdentifierInput(override val type: RegistrationType, val origin: Origin) : RegistrationInput

/** [credentials] are what the outside service gave, by name (code, redirectUrl, ...). */
data class RegistrationOauthInput(override val type: RegistrationType, val credentials: Map<String, String?>) : RegistrationInput

enum class RegistrationType { IDENTIFIER, LOGIN_OAUTH }

data class RegistrationInitResult(val process: Process, val tmxSessionId: String?)
