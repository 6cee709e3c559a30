package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ShowHelpAction(
    private val vm: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : Function0<Unit> {
    /**
     * Only sends ShowHelp; navigation happens when a ShowHelp effect arrives.
     */
    override fun invoke() = vm.handleAction(EmailConfirm.Action.ShowHelp)
}
