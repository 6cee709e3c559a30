package ru.evtatia.sdk.auth.qrAuth.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.success.SuccessAction
import ru.evtatia.sdk.auth.qrAuth.success.SuccessState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the success step's view model: Close finishes. */
internal class SuccessViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<Unit, SuccessAction, SuccessState>(
            "QrAuthSuccess",
            initial = { dependencies -> Out(Unit) { input(dependencies.source) } },
            logic = { dependencies ->
                { state, _ ->
                    Out(state) {
                        output { dependencies.showEffect(SuccessState.Finish) }
                        input(dependencies.source)
                    }
                }
            },
        ) as T
}
