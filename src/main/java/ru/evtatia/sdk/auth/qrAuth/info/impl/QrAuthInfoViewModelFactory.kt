package ru.evtatia.sdk.auth.qrAuth.info.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.qrAuth.info.CloseAction
import ru.evtatia.sdk.auth.qrAuth.info.EnqueueDeclineWorkerEffect
import ru.evtatia.sdk.auth.qrAuth.info.FinishProcessFailureEffect
import ru.evtatia.sdk.auth.qrAuth.info.FinishProcessSuccessEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoCloseEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoEffect
import ru.evtatia.sdk.auth.qrAuth.info.InfoState
import ru.evtatia.sdk.auth.qrAuth.info.MessageInfo
import ru.evtatia.sdk.auth.qrAuth.info.NoInfo
import ru.evtatia.sdk.auth.qrAuth.info.OpenAction
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoAction
import ru.evtatia.sdk.auth.qrAuth.info.RetryAction
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the info step's view model: it shows NoInfo until the screen opens the process, then QrAuthInfoLogic. */
internal class QrAuthInfoViewModelFactory(private val interactor: QrAuthInfoInteractor) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<InfoState, QrAuthInfoAction, InfoEffect>(
            "QrAuthInfo",
            initial = { dependencies -> Out(NoInfo) { input { dependencies.showState(state) } } },
            logic = { dependencies -> QrAuthInfoLogic(dependencies, interactor) },
        ) as T
}

/**
 * Confirms the sign-in: done, the success step opens; a process the server no longer knows opens the
 * failure step; any other failure is shown with Retry. Leaving declines the sign-in in the background.
 */
internal class QrAuthInfoLogic(
    private val dependencies: RuntimeViewModelDependencies<InfoState, QrAuthInfoAction, InfoEffect>,
    private val interactor: QrAuthInfoInteractor,
) : (InfoState, QrAuthInfoAction) -> Out<InfoState, QrAuthInfoAction> {

    override fun invoke(state: InfoState, action: QrAuthInfoAction): Out<InfoState, QrAuthInfoAction> = when (action) {
        is OpenAction -> confirm(action.processId)
        RetryAction -> if (state is MessageInfo) confirm(state.processId) else Out.skip(state, dependencies.source)
        CloseAction -> effects(state, EnqueueDeclineWorkerEffect, InfoCloseEffect)
        Confirmed -> effects(state, FinishProcessSuccessEffect)
        is Refused -> if (action.failure is FeatureFailure) {
            effects(state, FinishProcessFailureEffect)
        } else {
            Out(MessageInfo(action.failure, action.processId)) { input { dependencies.showState(this.state) } }
        }
        else -> Out.skip(state, dependencies.source)
    }

    private fun confirm(processId: String) = Out<InfoState, QrAuthInfoAction>(NoInfo) {
        input { dependencies.showState(state) }
        input { interactor.confirm(processId).fold({ Confirmed }, { Refused(it.toFailure(), processId) }) }
    }

    private fun effects(state: InfoState, vararg effects: InfoEffect) = Out<InfoState, QrAuthInfoAction>(state) {
        output { effects.forEach { dependencies.showEffect(it) } }
        input(dependencies.source)
    }

    private data object Confirmed : QrAuthInfoAction

    private class Refused(val failure: Failure, val processId: String) : QrAuthInfoAction
}
