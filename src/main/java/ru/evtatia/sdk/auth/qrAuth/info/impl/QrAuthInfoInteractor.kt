package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.api.signIn.SignInRepository

/** The info step's request: confirming the sign-in on the server. */
internal class QrAuthInfoInteractor(private val repository: SignInRepository) {
    suspend fun confirm(processId: String) = repository.confirmQrAuth(processId)
}
