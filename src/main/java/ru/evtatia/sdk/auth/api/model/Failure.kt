package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** What went wrong with a request to the sign-in server; ResourceMapper gives its text. */
@Serializable
sealed class Failure : Exception()

/** The server refused the step with [error]. */
@Serializable
class FeatureFailure(val error: ProcessError) : Failure()

/** The server accepted the request and is still working on it: ask again after [retryAfter] seconds. */
@Serializable
class ProcessingRequestFailure(val retryAfter: Long) : Failure()

/** The server found the request's [parameterNames] invalid. */
@Serializable
class IllegalParametersFailure(val parameterNames: List<String>) : Failure()

/** Sign-in through a social account or an outside OAuth service did not go through. */
@Serializable
class SocialAccountAuthFailure : Failure()

/** The server could not be reached, or gave an answer the app does not know. */
@Serializable
class TechnicalFailure(override val message: String?) : Failure()
