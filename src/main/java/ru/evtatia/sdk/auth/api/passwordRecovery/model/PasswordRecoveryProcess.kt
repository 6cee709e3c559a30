package ru.evtatia.sdk.auth.api.passwordRecovery.model

import ru.evtatia.sdk.auth.api.model.ApiProcess

/** A password recovery process, as the sign-in server sends every process. */
typealias PasswordRecoveryProcess = ApiProcess
