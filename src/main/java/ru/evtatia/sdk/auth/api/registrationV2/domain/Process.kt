package ru.evtatia.sdk.auth.api.registrationV2.domain

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.ApiProcess

/** The registration answers are processes like any other. */
typealias Process = ru.evtatia.sdk.auth.api.Process

typealias RegistrationProcess = ru.evtatia.sdk.auth.api.Process

/** The process at the step the server names. */
fun ApiProcess.mapToDomain(): Process {
    val expireAt = OffsetDateTime.parse(expireAt)
    return when (step) {
        ApiProcess.Step.ENTER_LOGIN -> LoginProcessEnterLogin(id, type, expireAt)
        ApiProcess.Step.ENTER_OAUTH_CODE -> LoginProcessEnterOauthCode(id, type, expireAt, requireNotNull(oauthUrl), oauthProvider)
    }
}

object RegistrationProcessMapper {
    fun map(process: ApiProcess): RegistrationProcess = process.mapToDomain()
}
