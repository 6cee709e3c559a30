package ru.evtatia.sdk.core_api

/**
 * The body of a refused API request. Each endpoint's error type extends it, or one of the kinds
 * below that callers tell apart.
 */
open class ApiErrorBodyResponse

/**
 * The request's access token was missing, expired or refused.
 */
open class AuthenticationTokenErrorResponse : ApiErrorBodyResponse()

/**
 * An argument of the request broke one of the endpoint's rules, named by [rule]. Each endpoint's
 * subtype gives rule its own enum of rules.
 */
abstract class ArgumentRuleViolationErrorResponse : ApiErrorBodyResponse() {
    abstract val rule: Enum<*>
}

/**
 * The body of a request the server accepted and is still processing: ask again after [retryAfter].
 */
open class ProcessApiResponseBody(val retryAfter: Long)
