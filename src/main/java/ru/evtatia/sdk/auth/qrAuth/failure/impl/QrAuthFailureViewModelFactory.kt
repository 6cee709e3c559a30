package ru.evtatia.sdk.auth.qrAuth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.failure.FailureAction
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffect
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffectCancel
import ru.evtatia.sdk.auth.qrAuth.failure.FailureModel
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the failure step's view model: closing it, or going back, leaves without the sign-in. */
internal class QrAuthFailureViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<FailureModel, FailureAction, FailureEffect>(
            "QrAuthFailure",
            initial = { dependencies -> Out(FailureModel) { input { dependencies.showState(state) } } },
            logic = { dependencies ->
                { state, _ ->
                    Out(state) {
                        output { dependencies.showEffect(FailureEffectCancel) }
                        input(dependencies.source)
                    }
                }
            },
        ) as T
}
