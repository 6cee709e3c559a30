/*
 * The factory ignores modelClass and always builds a RuntimeViewModel named "EntryPoint" that
 * starts from the given state. EntryPointReducer, built with the interactor, handles its actions.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/** Makes the entry point's view model: it shows [state] and loads the context of its process at once. */
internal class EntryPointMapper(
    val state: EntryPoint.State.Init,
    val interactor: EntryPointRepository,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so this factory must only be asked for a RuntimeViewModel of the
     * entry-point types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
            "EntryPoint",
            initial = { dependencies ->
                Out(state) {
                    // The initial state is shown first, before the load is queued.
                    input { dependencies.showBuilderState(this) }
                    // Queues the context load as the view model's first work.
                    input { loadContext() }
                }
            },
            logic = { dependencies -> EntryPointReducer(dependencies.showState, dependencies.showEffect, dependencies.source, interactor) },
        ) as T
}
