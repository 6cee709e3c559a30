package ru.evtatia.sdk.auth.api.enrollment.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * The process waits for an e-mail: the account's own when [isCurrentUserAccountEmail], [email] if
 * the server knows one.
 */
data class EnrollmentProcessSetEmail(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val isCurrentUserAccountEmail: Boolean,
    val email: String?,
    override val processType: ProcessType = ProcessType.ENROLLMENT,
) : Process
