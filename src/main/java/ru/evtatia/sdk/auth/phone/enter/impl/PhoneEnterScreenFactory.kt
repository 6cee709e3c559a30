package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnterAction
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The phone step's first Out: shows the form and waits for the user. */
internal object PhoneEnterScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<PhoneEnterState, PhoneEnterAction, PhoneEnterEffect>,
        builder: Out.Builder<PhoneEnterState, PhoneEnterAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
