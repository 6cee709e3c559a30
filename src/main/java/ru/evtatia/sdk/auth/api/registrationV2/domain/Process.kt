/*
 * Turns the server's ApiProcess into the domain Process for its step. Each branch picks the step's
 * class, which may be a login, enrollment, shared or registration class, and copies over only the
 * fields that step uses. A field a step cannot go without goes through requireNotNull, so a
 * missing one throws IllegalArgumentException instead of yielding a half-filled process.
 * RegistrationProcessMapper exposes the same mapping as an object method.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.model.ApiProcess
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ProcessAcceptTerms
import ru.evtatia.sdk.auth.api.model.ProcessAuthorized
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.ProcessFinished
import ru.evtatia.sdk.auth.api.model.ProcessOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ProcessOauthFailed
import ru.evtatia.sdk.auth.api.model.ProcessSelectAccount

/** The registration answers are processes like any other. */
typealias Process = ru.evtatia.sdk.auth.api.Process

/**
 * Both aliases name ru.evtatia.sdk.auth.api.Process, so a value typed as one passes as the other.
 */
typealias RegistrationProcess = ru.evtatia.sdk.auth.api.Process

/** The process at the step the server names. */
fun ApiProcess.mapToDomain(): Process {
    // The local shadows the string property expireAt. Text that OffsetDateTime.parse cannot read
    // throws before the step is examined.
    val expireAt = OffsetDateTime.parse(expireAt)
    // The when has no else, so it compiles only while it covers every ApiProcess.Step, and a new
    // step needs a branch here.
    return when (step) {
        ApiProcess.Step.ENTER_LOGIN -> LoginProcessEnterLogin(id, type, expireAt)
        ApiProcess.Step.ENTER_OAUTH_CODE -> LoginProcessEnterOauthCode(id, type, expireAt, requireNotNull(oauthUrl), oauthProvider)
        ApiProcess.Step.SELECT_ACCOUNT -> ProcessSelectAccount(id, type, expireAt, requireNotNull(accounts))
        ApiProcess.Step.ACCEPT_TERMS -> ProcessAcceptTerms(id, type, expireAt)
        ApiProcess.Step.FINISHED -> ProcessFinished(id, type, expireAt, applicationName?.let(::ApplicationInfo))
        ApiProcess.Step.AUTHORIZED -> ProcessAuthorized(id, type, expireAt, requireNotNull(accessToken))
        // Reuses the request error mapping: the step's error is wrapped in a ProcessErrorResponse,
        // and mapError's result, cast to FeatureFailure, supplies the ProcessError.
        ApiProcess.Step.FAILED -> ProcessFailed(id, type, expireAt, (ProcessErrorResponse(error, null).mapError() as FeatureFailure).error)
        ApiProcess.Step.OAUTH_ACCOUNT_NOT_CONNECTED -> ProcessOauthAccountNotConnected(id, type, expireAt)
        ApiProcess.Step.OAUTH_FAILED -> ProcessOauthFailed(id, type, expireAt)
        ApiProcess.Step.ENTER_PASSWORD -> LoginProcessEnterPassword(id, type, expireAt, account)
        // A missing list of calling codes becomes an empty list. The phone stays null if absent.
        ApiProcess.Step.ENTER_PHONE -> ProcessEnterPhone(id, type, expireAt, countryCallingCodes.orEmpty(), phone)
        // When the server sends no secretLength, six digits are expected.
        ApiProcess.Step.CONFIRM_PHONE ->
            ProcessConfirmPhone(id, type, expireAt, phone, OffsetDateTime.parse(nextResendFrom), secretLength ?: 6)
        // The argument order differs from the other steps: expireAt comes second and type last.
        ApiProcess.Step.ENTER_EMAIL -> EnrollmentProcessSetEmail(id, expireAt, false, email, type)
        ApiProcess.Step.CONFIRM_EMAIL ->
            ProcessConfirmEmail(id, type, expireAt, requireNotNull(email), OffsetDateTime.parse(nextResendFrom), secretLength ?: 6)
        // isEmailSet is true exactly when the server sent an email.
        ApiProcess.Step.CREATE_PASSWORD -> ProcessCreatePassword(id, type, expireAt, email != null)
        ApiProcess.Step.PASSWORD_FINISH -> ProcessPasswordFinish(id, type, expireAt)
        ApiProcess.Step.SET_NICKNAME -> ProcessSetNickname(id, type, expireAt, nickname)
    }
}

object RegistrationProcessMapper {
    fun map(process: ApiProcess): RegistrationProcess = process.mapToDomain()
}
