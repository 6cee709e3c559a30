package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

/**
 * What the loading step asks for once the server has named the next step. LoadingScreen hands off
 * to the outside services; the nav host opens the other steps.
 */
sealed interface LoadingEffect {

    /** Open the OAuth2 page at [url] for [apiAnswer]'s process. */
    data class OpenOAuth2(val url: String, val apiAnswer: LoginProcessEnterOauthCode) : LoadingEffect

    /** Open the step where the user chooses one of the accounts of [process]. */
    data class OpenAccountSelection(val process: Process) : LoadingEffect

    /** Open the step of [process] where the user signs in with login and password. */
    data class OpenEnterPassword(val process: Process) : LoadingEffect

    /** Sign in with the outside service's own app. */
    data object SocialAppAuth : LoadingEffect

    /** Sign in with VK ID for [apiAnswer]'s process. */
    data class VkIdAuth(val apiAnswer: LoginProcessEnterOauthCode) : LoadingEffect

    /** Open the outside service's page at [url] for [apiAnswer]'s process. */
    data class OauthCodeAuth(val url: String, val apiAnswer: LoginProcessEnterOauthCode) : LoadingEffect

    /** Offer to register. */
    data object OpenRegistrationDialog : LoadingEffect
}
