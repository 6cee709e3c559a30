/*
 * The factory ignores modelClass and always builds a RuntimeViewModel named "PhoneCall". Its logic
 * is PhoneCallReducer, given the interactor and an analytics logger that may be null.
 * nextSessionType goes into Init, which is how later states know whether another way exists.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/** Makes the phone-call confirmation's view model: it shows Init and starts a call for [processId]. */
internal class PhoneCallDispatcher(
    private val processId: String,
    private val nextSessionType: SessionType?,
    private val interactor: PhoneCallInteractor,
    private val analyticsLogger: PhoneCall.AnalyticsLogger?,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so this factory must only be asked for a RuntimeViewModel of the
     * phone-call types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>(
            "PhoneCall",
            initial = { dependencies ->
                Out(PhoneCall.State.Init(processId, nextSessionType)) {
                    // Init is shown before the call is requested, so the loader is up while the
                    // request runs.
                    input { dependencies.showState(state) }
                    // With PhoneCallInteractorImpl, this starts a PHONE_CALL session and answers
                    // SessionStartSuccess or SessionStartFail.
                    input { interactor.retry(processId) }
                }
            },
            logic = { dependencies ->
                PhoneCallReducer(dependencies.showState, dependencies.showEffect, dependencies.source, interactor, analyticsLogger)
            },
        ) as T
}
