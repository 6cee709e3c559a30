/*
 * Starts a registration process by turning the domain input into an API request and calling
 * initProcess with the user agent. Identifier inputs become identifier requests with a type and
 * origin; OAuth inputs become OAuth-login requests with a type and credentials. The reply folds
 * into a Result: errors pass through mapError, failures become ProcessingRequestFailure carrying
 * retryAfter, and success pairs the domain Process with the tmxSessionId.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestLoginOauth
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationIdentifierInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInitResult
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationOauthInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapToDomain

internal class RegistrationInitContinuation(private val context: RegistrationRepository, private val request: RegistrationInput) {
    fun invokeSuspend(): Result<RegistrationInitResult> {
        return context.api.initProcess(
            when (request) {
                is RegistrationIdentifierInput -> RegistrationRequestIdentifier(
                    type = when (request.type) {
                        // The type is copied one-to-one and does not depend on the input class, so
                        // an identifier input with LOGIN_OAUTH still builds an identifier request.
                        RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
                        RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
                    },
                    origin = when (request.origin) {
                        // Only identifier requests carry an origin; each Origin value has a
                        // matching ApiOrigin.
                        Origin.WALLET -> ApiOrigin.WALLET
                        Origin.CHECKOUT -> ApiOrigin.CHECKOUT
                        Origin.CORPORATE_BANKING -> ApiOrigin.CORPORATE_BANKING
                    }
                )

                is RegistrationOauthInput -> RegistrationRequestLoginOauth(
                    type = when (request.type) {
                        RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
                        RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
                    },
                    credentials = request.credentials
                )
            },
            context.userAgent
        ).fold(
            ifError = { Result.failure(it.mapError()) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifSuccess = { response, _ ->
                Result.success(RegistrationInitResult(response.process.mapToDomain(), response.tmxSessionId))
            }
        )
    }
}
