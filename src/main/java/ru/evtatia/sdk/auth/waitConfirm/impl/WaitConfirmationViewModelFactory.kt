package ru.evtatia.sdk.auth.waitConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** Makes the wait's view model: it shows the wait until [estimation]; the sheet has nothing to ask of it. */
internal class WaitConfirmationViewModelFactory(private val estimation: OffsetDateTime) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<WaitConfirmState, Unit, WaitConfirmState>(
            "WaitConfirmation",
            initial = { dependencies -> Out(WaitConfirmState.Content(estimation)) { WaitConfirmScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> { state, _ -> Out.skip(state, dependencies.source) } },
        ) as T
}

/** The wait's first Out: shows it. */
internal object WaitConfirmScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<WaitConfirmState, Unit, WaitConfirmState>,
        builder: Out.Builder<WaitConfirmState, Unit>,
    ) = builder.input { dependencies.showState(builder.state) }
}
