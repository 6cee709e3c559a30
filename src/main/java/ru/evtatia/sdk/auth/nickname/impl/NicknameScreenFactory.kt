package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.nickname.NicknameAction
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.presentation.NicknameContent
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The nickname step's first Out: shows the form and waits for the user. */
internal object NicknameScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<NicknameContent, NicknameAction, NicknameState>,
        builder: Out.Builder<NicknameContent, NicknameAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
