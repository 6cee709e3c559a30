package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The e-mail confirmation step's first Out: shows the empty code form and waits for the user. */
internal object EmailConfirmScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<EmailConfirmState, EmailConfirmAction, EmailConfirmEffect>,
        builder: Out.Builder<EmailConfirmState, EmailConfirmAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
