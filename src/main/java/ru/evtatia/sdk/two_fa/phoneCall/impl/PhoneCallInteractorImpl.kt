/*
 * Translates repository Results into PhoneCall actions. Successes become the matching success
 * action. A wrong code becomes ConfirmFail with an attempt count fetched separately, and other
 * failures become technical ones.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.ActiveSessionType
import ru.evtatia.sdk.two_fa.domain.SessionPhone
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AuthError
import ru.evtatia.sdk.two_fa.exception.InvalidSecretError
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.repository.AuthRepository

/**
 * Every call goes through the one AuthRepository given here.
 */
internal class PhoneCallInteractorImpl(private val repository: AuthRepository) : PhoneCallInteractor {

    /**
     * The casts assume the repository returns a SessionPhone for PHONE_CALL and an AuthError on
     * failure. Any other type throws ClassCastException.
     */
    override suspend fun retry(processId: String): Action =
        repository.startAuthSession(processId, SessionType.PHONE_CALL).fold(
            onSuccess = { Action.SessionStartSuccess(it as SessionPhone) },
            onFailure = { Action.SessionStartFail(it as AuthError) },
        )

    /** After a wrong code the session list tells how many attempts are left. */
    override suspend fun confirmCode(processId: String, code: String): Action =
        repository.checkAuthSession(processId, code).fold(
            onSuccess = { Action.ConfirmSuccess },
            onFailure = { failure ->
                if (failure is InvalidSecretError) {
                    // If the list call fails, this falls back to an empty list rather than failing
                    // the confirmation.
                    val sessions = repository.getAuthSessionList(listOf(ActiveSessionType.PHONE_CALL)).getOrDefault(emptyList())
                    // Takes the first listed session's attemptsLeft; for example, [PHONE_CALL with
                    // 2 left] gives 2, and an empty list gives 0.
                    Action.ConfirmFail(failure, sessions.firstOrNull()?.attemptsLeft ?: 0)
                } else {
                    // Every failure other than InvalidSecretError, such as an expired session or
                    // no attempts left, becomes TechnicalFail.
                    Action.TechnicalFail(failure as AuthError)
                }
            },
        )

    /**
     * The length must match exactly. With codeLength 4, "123" and "12345" give UpdateCode, and
     * only "1234" gives ConfirmCode.
     */
    override suspend fun checkCode(session: SessionPhone, code: String): Action =
        if (code.length == session.codeLength) Action.ConfirmCode(code) else Action.UpdateCode(code)
}
