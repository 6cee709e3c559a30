package ru.evtatia.sdk.auth.api.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/** The user's login has several [accounts]: the process waits for the one to sign in to. */
data class ProcessSelectAccount(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val accounts: List<Account>,
) : Process

/** The process waits for the user to accept the terms of use and offers. */
data class ProcessAcceptTerms(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
) : Process

/** The process is done; its authorization is to be acquired, after the user allows [applicationInfo] access. */
data class ProcessFinished(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val applicationInfo: ApplicationInfo?,
) : Process

/** The authorization is acquired: [accessToken] signs the user in. */
data class ProcessAuthorized(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val accessToken: String,
) : Process

/** The process ended with [error]. */
data class ProcessFailed(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val error: ProcessError,
) : Process

/** The outside service's account is connected to no account here. */
data class ProcessOauthAccountNotConnected(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
) : Process

/** The outside service did not sign the user in. */
data class ProcessOauthFailed(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
) : Process
