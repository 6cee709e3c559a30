/*
 * A no-argument callback that sends RestartSession to the view model; the controller passes it to
 * the screen content.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class RestartSessionAction(
    private val vm: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : Function0<Unit> {
    override fun invoke() = vm.handleAction(EmailConfirm.Action.RestartSession)
}
