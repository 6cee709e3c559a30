package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.presentation.LoadingEffect
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** The loading step's first Out: shows its state and waits for the screen to start the process. */
internal object LoadingScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<LoadingState, LoadingAction, LoadingEffect>,
        builder: Out.Builder<LoadingState, LoadingAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
