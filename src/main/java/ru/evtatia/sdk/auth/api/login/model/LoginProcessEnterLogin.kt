package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/** The process waits for the user's login. */
data class LoginProcessEnterLogin(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
) : Process
