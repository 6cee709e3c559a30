package ru.evtatia.sdk.two_fa.api.model

import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse

/** Why the server refused a code. */
enum class CheckAuthSessionRuleViolationError {
    ACTIVE_SESSION_IS_EXPIRED,
    NO_ATTEMPTS_LEFT,
    INVALID_SECRET,
}

/** Why the server refused to start a session: too many were started. */
enum class StartAuthSessionRuleViolationError {
    VELOCITY_CHECK_ERROR,
}

class CheckAuthSessionRuleViolation(override val rule: CheckAuthSessionRuleViolationError) : ArgumentRuleViolationErrorResponse()

class StartAuthSessionRuleViolation(override val rule: StartAuthSessionRuleViolationError) : ArgumentRuleViolationErrorResponse()
