/*
 * A no-argument callback that sends the ConfirmCode action to the view model each time it is
 * invoked.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ConfirmCodeAction(
    private val vm: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : Function0<Unit> {
    override fun invoke() = vm.handleAction(EmailConfirm.Action.ConfirmCode)
}
