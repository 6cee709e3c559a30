package ru.evtatia.sdk.auth.api.passwordRecovery.method

import O6.b_2
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/**
 * Read when the response has no "error" key.
 */
internal data class PasswordRecoveryChooseAccountSuccessResponse(
    @b_2("process") val process: PasswordRecoveryProcess
) : PasswordRecoveryChooseAccountResponse()
