/*
 * Reduces SBP confirmation actions to the next state and the work that follows it. It uses
 * SbpConfirmationInteractor for the server and the view model's showState and showEffect for the
 * screen, and holds the payment's data for the server calls.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.Dependencies
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationData
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationEffect
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The SBP confirmation's reducer: the resolved link goes to the bank app, and each return from it checks the
 * payment's status; a status other than pending, succeeded or canceled fails the confirmation.
 */
internal class SbpConfirmationOutputs(
    private val dependencies: Dependencies,
    private val interactor: SbpConfirmationInteractor,
    private val data: SbpConfirmationData,
) : (SbpConfirmationState, SbpConfirmationAction) -> Out<SbpConfirmationState, SbpConfirmationAction> {

    /**
     * Branches are tried in order, so LoadFailed wins in every state. A failed link or status
     * check, even one arriving after Succeeded, shows Failed with its reason.
     */
    override fun invoke(state: SbpConfirmationState, action: SbpConfirmationAction): Out<SbpConfirmationState, SbpConfirmationAction> = when {
        action is SbpConfirmationAction.LoadFailed -> show(SbpConfirmationState.Failed(action.reason))
        state is SbpConfirmationState.Loading && action is SbpConfirmationAction.UrlResolved -> Out(SbpConfirmationState.WaitingForBank(action.url)) {
            output { dependencies.showEffect(SbpConfirmationEffect.OpenBank(action.url)) }
            // this.state is the builder's state, here WaitingForBank with the link.
            input { dependencies.showState(this.state) }
        }
        // A CheckStatus while waiting keeps the state and attaches work from
        // SbpOutBuilderFunction. Only a later StatusLoaded or LoadFailed changes the screen.
        state is SbpConfirmationState.WaitingForBank && action is SbpConfirmationAction.CheckStatus -> Out(state, SbpOutBuilderFunction(this, 1) as Builder.() -> Unit)
        // For example, pending shows WaitingForBank again, so the next CheckStatus checks again. A
        // status such as expired gives Failed("unknown status expired"). Any other pair, such as
        // CheckStatus while still Loading, falls to Out.skip with the state unchanged.
        state is SbpConfirmationState.WaitingForBank && action is SbpConfirmationAction.StatusLoaded -> when (action.status) {
            "pending" -> show(state)
            "succeeded" -> show(SbpConfirmationState.Succeeded)
            "canceled" -> show(SbpConfirmationState.Failed("canceled"))
            else -> show(SbpConfirmationState.Failed("unknown status ${action.status}"))
        }
        else -> Out.skip(state, dependencies.source)
    }

    private fun show(next: SbpConfirmationState) = Out<SbpConfirmationState, SbpConfirmationAction>(next) { input { dependencies.showState(this.state) } }

    companion object {
        /** Shows the state and resolves the payment's link. */
        @JvmStatic
        fun buildPrimaryOutput(owner: SbpConfirmationOutputs, builder: Builder): Unit? {
            // The state is shown before the link is asked for; both builders return Unit in every
            // case.
            builder.input { owner.dependencies.showState(builder.state) }
            builder.input { owner.interactor.resolveUrl(owner.data.confirmationData, owner.data.shopId) }
            return Unit
        }

        /** Loads the payment's status. */
        @JvmStatic
        fun buildSecondaryOutput(owner: SbpConfirmationOutputs, builder: Builder): Unit? {
            builder.input { owner.interactor.loadStatus(owner.data.confirmationData) }
            return Unit
        }
    }
}

internal typealias Builder = Out.Builder<SbpConfirmationState, SbpConfirmationAction>
