package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.Failure

/** What the login step tells its screen: the server named the next step, or refused the login. */
sealed interface LoginResult {

    data class Next(val process: Process) : LoginResult

    data class Refused(val failure: Failure) : LoginResult
}
