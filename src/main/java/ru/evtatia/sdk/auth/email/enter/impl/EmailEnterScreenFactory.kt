package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The e-mail step's first Out: shows the form and waits for the screen to check the process. */
internal object EmailEnterScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<EmailEnterState, EmailEnterAction, EmailEnterEffect>,
        builder: Out.Builder<EmailEnterState, EmailEnterAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
