package ru.evtatia.sdk.auth.waitConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

/** Makes the wait sheet's view model: it shows until when the server asked to wait, [estimation]. */
internal class WaitConfirmationViewModelFactory(private val estimation: OffsetDateTime) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<WaitConfirmState, Unit, WaitConfirmState>(
            "WaitConfirmation",
            initial = { dependencies -> Out(WaitConfirmState.Content(estimation)) { input { dependencies.showState(state) } } },
            logic = { dependencies -> { state, _ -> Out.skip(state, dependencies.source) } },
        ) as T
}
