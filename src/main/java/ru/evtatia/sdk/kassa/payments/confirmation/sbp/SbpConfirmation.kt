/*
 * Defines the SBP confirmation's states, actions and effect, and a ViewModelProvider.Factory that
 * builds a RuntimeViewModel named SbpConfirmation over them. The screen starts in Loading, moves
 * to WaitingForBank once the bank's link is resolved and the OpenBank effect is sent, and ends in
 * Succeeded or Failed after a status check. The companion's createLogic gives an
 * SbpConfirmationOutputs as the reducer. Its createEffects gives the first Out: Loading, with work
 * built over another SbpConfirmationOutputs. Both read the payment from the holder when they are
 * built.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpConfirmationInteractor
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpConfirmationOutputs
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpOutBuilderFunction
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** The payment that SBP confirms. */
data class SbpConfirmationData(val confirmationData: String, val shopId: String)

/**
 * Loading lasts until the link is resolved. Succeeded and Failed are left only by a LoadFailed,
 * which the reducer turns into Failed from any state.
 */
sealed interface SbpConfirmationState {
    data object Loading : SbpConfirmationState

    /** The bank app was sent [url]; the payment waits for the bank. */
    data class WaitingForBank(val url: String) : SbpConfirmationState
    data object Succeeded : SbpConfirmationState
    data class Failed(val reason: String) : SbpConfirmationState
}

/**
 * UrlResolved, StatusLoaded and LoadFailed are the answers SbpConfirmationInteractor returns;
 * CheckStatus comes from the screen.
 */
sealed interface SbpConfirmationAction {
    data class UrlResolved(val url: String) : SbpConfirmationAction
    data class StatusLoaded(val status: String) : SbpConfirmationAction
    data class LoadFailed(val reason: String) : SbpConfirmationAction

    /** The screen is back from the bank app. */
    data object CheckStatus : SbpConfirmationAction
}

sealed interface SbpConfirmationEffect {
    /** Open the bank's payment link in the bank app. */
    data class OpenBank(val url: String) : SbpConfirmationEffect
}

/** Makes the SBP confirmation's view model for the payment that [holder] holds. */
class SbpConfirmationViewModel internal constructor(
    private val interactor: SbpConfirmationInteractor,
    private val holder: SbpConfirmationHolder,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: the RuntimeViewModel is cast to T unchecked, so a caller asking
     * for some other class gets a ClassCastException only where it uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<SbpConfirmationState, SbpConfirmationAction, SbpConfirmationEffect>(
            "SbpConfirmation",
            initial = SbpDependencyMapper(this, 1) as (Dependencies) -> Out<SbpConfirmationState, SbpConfirmationAction>,
            logic = SbpDependencyMapper(this, 0) as (Dependencies) -> (SbpConfirmationState, SbpConfirmationAction) -> Out<SbpConfirmationState, SbpConfirmationAction>,
        ) as T

    /**
     * The holder's value must be an SbpConfirmationData, or this cast throws. It is read again on
     * each call, so every reducer or first Out built later sees the holder's current payment.
     */
    private fun outputs(dependencies: Dependencies) = SbpConfirmationOutputs(dependencies, interactor, holder.state.get() as SbpConfirmationData)

    companion object {
        @JvmStatic
        fun createLogic(owner: SbpConfirmationViewModel, dependencies: Dependencies): (SbpConfirmationState, SbpConfirmationAction) -> Out<SbpConfirmationState, SbpConfirmationAction> =
            owner.outputs(dependencies)

        /** Shows Loading and resolves the payment's link. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createEffects(owner: SbpConfirmationViewModel, dependencies: Dependencies) =
            Out(SbpConfirmationState.Loading, SbpOutBuilderFunction(owner.outputs(dependencies), 0) as Out.Builder<SbpConfirmationState, SbpConfirmationAction>.() -> Unit)
    }
}

typealias Dependencies = RuntimeViewModelDependencies<SbpConfirmationState, SbpConfirmationAction, SbpConfirmationEffect>
