/*
 * Adapts a code string from the UI into a CodeChanged action sent to the shared email-confirmation
 * view model.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class CodeChangeHandler(
    private val vm: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : Function1<String, Unit> {
    override fun invoke(code: String) = vm.handleAction(EmailConfirm.Action.CodeChanged(code))
}
