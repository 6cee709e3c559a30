package ru.evtatia.sdk.auth.api.registrationV2.domain

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

// The steps of registration, recovery and enrollment that the server names by their Process.

/** The process waits for a phone number of one of [countryCallingCodes]; [phone] is the one it knows. */
data class ProcessEnterPhone(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val countryCallingCodes: List<CountryCallingCode>,
    val phone: String?,
) : Process

/** The process waits for the [secretLength] digits sent to [phone]; a new code may be sent from [nextResendFrom]. */
data class ProcessConfirmPhone(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val phone: String?,
    val nextResendFrom: OffsetDateTime,
    val secretLength: Int,
) : Process

/** The process waits for the [secretLength] digits sent to [email]; a new code may be sent from [nextResendFrom]. */
data class ProcessConfirmEmail(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val email: String,
    val nextResendFrom: OffsetDateTime,
    val secretLength: Int,
) : Process

/** The process waits for a new password. */
data class ProcessCreatePassword(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val isEmailSet: Boolean,
) : Process

/** The password is set: the process waits for the user to go on. */
data class ProcessPasswordFinish(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
) : Process

/** The process waits for the account's nickname; [nickname] is the one it has. */
data class ProcessSetNickname(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val nickname: String?,
) : Process
