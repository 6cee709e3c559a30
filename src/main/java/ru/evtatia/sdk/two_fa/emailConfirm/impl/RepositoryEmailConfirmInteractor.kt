/*
 * Adapts AuthRepository results into reducer actions. startSession requests an email session and
 * maps the result to SessionStartSuccess or SessionStartFail. confirmCode checks the code and
 * sorts each failure into one that uses up an attempt, one that does not, or a technical failure.
 * The casts to SessionEmail and AuthError throw if the repository returns any other type.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action
import ru.evtatia.sdk.two_fa.exception.AuthError
import ru.evtatia.sdk.two_fa.exception.InvalidCodeError
import ru.evtatia.sdk.two_fa.exception.InvalidSecretError
import ru.evtatia.sdk.two_fa.repository.AuthRepository

/**
 * Repository-based implementation of the [EmailConfirmDependencies].
 *
 * @property repository instance of [AuthRepository] for interaction with authentication backend API.
 */
internal class RepositoryEmailConfirmInteractor(
    private val repository: AuthRepository,
) : EmailConfirmDependencies {

    override suspend fun startSession(processId: String): Action {
        return repository.startAuthSession(processId, SessionType.EMAIL)
            .fold(
                onSuccess = {
                    Action.SessionStartSuccess(it as SessionEmail)
                },
                onFailure = {
                    Action.SessionStartFail(it as AuthError)
                }
            )
    }

    override suspend fun confirmCode(processId: String, confirmCode: String, attemptsLeft: Int): Action {
        return repository.checkAuthSession(processId, confirmCode)
            .fold(
                onSuccess = { Action.ConfirmSuccess },
                onFailure = {
                    when (val failure = it as AuthError) {
                        is InvalidSecretError -> {
                            // An invalid secret uses up an attempt: 3 left becomes 2, and the
                            // reducer stores that count in the Error state.
                            Action.ConfirmFail(failure = failure, attemptsLeft = attemptsLeft - 1)
                        }
                        is InvalidCodeError -> {
                            // An invalid code keeps the count unchanged.
                            Action.ConfirmFail(failure = failure, attemptsLeft = attemptsLeft)
                        }
                        else -> {
                            // Any other AuthError becomes TechnicalFailure, which sends the
                            // reducer back to Content and shows a failure effect.
                            Action.TechnicalFailure(failure = failure)
                        }
                    }
                }
            )
    }
}
