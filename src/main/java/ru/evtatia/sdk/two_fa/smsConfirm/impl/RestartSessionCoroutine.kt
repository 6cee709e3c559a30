/*
 * Wraps a session restart for an InitialError state as a suspend action producer, usable wherever
 * an action source is accepted.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class RestartSessionCoroutine(
    private val interactor: SmsConfirmGateway,
    private val error: SmsConfirm.State.InitialError
) : suspend () -> SmsConfirm.Action {

    override suspend operator fun invoke(): SmsConfirm.Action {
        return interactor.onRestartSession(
            processId = error.processId
        )
    }
}
