package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.domain.ActiveSessionType
import ru.evtatia.sdk.two_fa.domain.SessionPhone
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AuthError
import ru.evtatia.sdk.two_fa.exception.InvalidSecretError
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action

/** The SMS confirmation's calls to the server, each answered as the reducer's next action. */
internal class SmsConfirmGateway(private val repository: AuthRepository) : SmsConfirmMarker {

    suspend fun onRestartSession(processId: String): Action =
        repository.startAuthSession(processId, SessionType.SMS).fold(
            onSuccess = { Action.SessionStartSuccess(it as SessionPhone) },
            onFailure = { Action.SessionStartFail(it as AuthError) },
        )

    /** A code of the session's full length is sent at once. */
    fun onCodeChanged(session: SessionPhone, code: String): Action =
        if (code.length == session.codeLength) Action.ConfirmCode(code) else Action.UpdateCode(code)

    /** After a wrong code the session list tells how many attempts are left. */
    suspend fun onConfirmCode(processId: String, code: String): Action =
        repository.checkAuthSession(processId, code).fold(
            onSuccess = { Action.ConfirmSuccess },
            onFailure = { failure ->
                if (failure is InvalidSecretError) {
                    val sessions = repository.getAuthSessionList(listOf(ActiveSessionType.SMS)).getOrDefault(emptyList())
                    Action.ConfirmFail(failure, sessions.firstOrNull()?.attemptsLeft ?: 0)
                } else {
                    Action.TechnicalFail(failure as AuthError)
                }
            },
        )
}
