package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account

/** The process waits for the password of [account], the one that the login named. */
data class LoginProcessEnterPassword(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val account: Account?,
) : Process
