package ru.evtatia.sdk.auth.waitConfirm.presentation

import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState

/** Closes the sheet on each state the view model sends as an effect. */
internal class WaitConfirmStateHandler(private val onDismiss: () -> Unit) : suspend (WaitConfirmState) -> Unit {
    override suspend fun invoke(state: WaitConfirmState) = onDismiss()
}
