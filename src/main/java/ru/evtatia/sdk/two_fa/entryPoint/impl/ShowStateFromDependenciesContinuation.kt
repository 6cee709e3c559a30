package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * Shows the builder's current state through the view model dependencies.
 */
internal suspend fun RuntimeViewModelDependencies<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>.showBuilderState(
    builder: Out.Builder<EntryPoint.State, EntryPoint.Action>
): EntryPoint.Action = showState.invoke(builder.state)
