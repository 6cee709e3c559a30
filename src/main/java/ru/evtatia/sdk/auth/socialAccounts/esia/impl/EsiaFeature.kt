/*
 * Reduces the ESIA screen's state machine: given the current state and an action, it returns the
 * next state plus a builder of output and input steps. EsiaLoadedState starts the flow on
 * EsiaBackAction, moves to EsiaErrorState on EsiaErrorAction and finishes on a deeplink.
 * EsiaErrorState returns to loaded on EsiaBackAction, reissues EsiaCodeEvent on retry and also
 * finishes on a deeplink. It reaches the screen only through the injected showState, showEffect
 * and source lambdas.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.Action
import ru.evtatia.sdk.auth.socialAccounts.esia.DeeplinkReceived
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaBackAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaBackEvent
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaCodeEvent
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaErrorAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaErrorState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaLoadedState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaRetryAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaViewModelState
import ru.evtatia.sdk.auth.socialAccounts.esia.FinishWithData
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class EsiaFeature(
    private val showState: suspend (EsiaViewModelState) -> Action,
    private val showEffect: suspend (effect: Esia.Effect) -> Unit,
    private val source: suspend () -> Action,
) : (EsiaViewModelState, Action) -> Out<EsiaViewModelState, Action> {

    /**
     * The when has no else, so a new state type needs a branch here.
     */
    override fun invoke(state: EsiaViewModelState, action: Action): Out<EsiaViewModelState, Action> = when (state) {
        is EsiaLoadedState -> reduceLoaded(state, action)
        is EsiaErrorState -> reduceError(state, action)
    }

    private fun reduceError(
        state: EsiaErrorState,
        action: Action
    ): Out<EsiaViewModelState, Action> = when (action) {
        is EsiaBackAction -> Out(EsiaLoadedState, ::buildBackFlow)
        is EsiaRetryAction -> Out(state, ::buildRetryFlow)
        is DeeplinkReceived -> Out(state) { buildFinishFlow(this, action) }
        else -> Out.skip(state, source)
    }

    /**
     * Emits no effect; its input step calls showState instead of source.
     */
    private fun buildErrorFlow(builder: Out.Builder<EsiaViewModelState, Action>) {
        builder.input {
            showState(builder.state)
        }
    }

    private fun buildRetryFlow(builder: Out.Builder<EsiaViewModelState, Action>) {
        builder.output {
            // Retry emits EsiaCodeEvent again, like the start flow, but the state stays
            // EsiaErrorState.
            showEffect(EsiaCodeEvent)
        }
        builder.input {
            showState(builder.state)
        }
    }

    private fun reduceLoaded(
        state: EsiaLoadedState,
        action: Action
    ): Out<EsiaViewModelState, Action> = when (action) {
        is EsiaBackAction -> Out(state, ::buildStartFlow)
        is EsiaErrorAction -> Out(EsiaErrorState, ::buildErrorFlow)
        is DeeplinkReceived -> Out(state) { buildActionFlow(this, action) }
        else -> Out.skip(state, source)
    }

    private fun buildStartFlow(builder: Out.Builder<EsiaViewModelState, Action>) {
        builder.output {
            showEffect(EsiaCodeEvent)
        }
        builder.input(source)
    }

    private fun buildActionFlow(builder: Out.Builder<EsiaViewModelState, Action>, action: DeeplinkReceived) {
        builder.output {
            showEffect(FinishWithData(action.data))
        }
        builder.input(source)
    }

    private fun buildBackFlow(builder: Out.Builder<EsiaViewModelState, Action>) {
        builder.output {
            showEffect(EsiaBackEvent)
        }
        builder.input(source)
    }

    /**
     * Same steps as buildActionFlow; the reducer uses it for a deeplink arriving in
     * EsiaErrorState.
     */
    private fun buildFinishFlow(builder: Out.Builder<EsiaViewModelState, Action>, action: DeeplinkReceived) {
        builder.output {
            showEffect(FinishWithData(action.data))
        }
        builder.input(source)
    }
}
