package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmEffect
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmUiState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The phone confirmation step's first Out: shows progress until the screen asks for the code. */
internal object PhoneConfirmScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<PhoneConfirmUiState, PhoneConfirmAction, PhoneConfirmEffect>,
        builder: Out.Builder<PhoneConfirmUiState, PhoneConfirmAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
