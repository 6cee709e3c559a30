package ru.evtatia.sdk.auth.api.passwordRecovery.method

import O6.b_2
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Read when the response has an "error" key.
 */
internal data class PasswordRecoveryChooseAccountErrorResponse(
    @b_2("error") val error: ProcessError
) : PasswordRecoveryChooseAccountResponse()
