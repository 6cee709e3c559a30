/*
 * Builds and runs the Sber ID view model. It starts in Ready, which is shown at once.
 * SberIdFeature turns pressing, closing and the redirect into one-time effects and keeps the
 * current state for each. A return without the redirect is the one action that changes the state:
 * it moves to Failed and shows it. Any other action is passed to Out.skip.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.sberId.BackEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.CloseAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.Failed
import ru.evtatia.sdk.auth.socialAccounts.sberId.LaunchEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.Ready
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdDeeplink
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdFinish
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdModuleParams
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdPressedAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdReturned
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Makes the Sber ID view model: pressing opens Sber ID, a return without the redirect shows Failed
 * (whose retry presses again), the redirect finishes with its uri, and closing leaves.
 */
internal class SberIdFeatureFactory : ViewModelProvider.Factory {

    /**
     * The result is always a RuntimeViewModel, so callers must request exactly that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>(
            "SberId",
            initial = { dependencies -> Out(Ready) { input { dependencies.showState(state) } } },
            logic = { dependencies -> SberIdFeature(dependencies) },
        ) as T
}

/**
 * The reducer: it takes the current state and an action and returns the next Out.
 */
internal class SberIdFeature(
    private val dependencies: RuntimeViewModelDependencies<SberIdModuleParams, SberIdAction, SberIdEffect>,
) : (SberIdModuleParams, SberIdAction) -> Out<SberIdModuleParams, SberIdAction> {

    override fun invoke(state: SberIdModuleParams, action: SberIdAction): Out<SberIdModuleParams, SberIdAction> = when (action) {
        // The state is kept, so pressing retry after Failed reopens Sber ID while the state stays
        // Failed.
        SberIdPressedAction -> effect(state, LaunchEffect)
        CloseAction -> effect(state, BackEffect)
        is SberIdDeeplink -> effect(state, SberIdFinish(action.data))
        // Here `this.state` is the builder's state, Failed, not invoke's state parameter. Failed
        // is shown and then waits for input.
        SberIdReturned -> Out(Failed) { input { dependencies.showState(this.state) } }
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * Keeps the given state, sends the effect once, and waits on the source for the next action.
     */
    private fun effect(state: SberIdModuleParams, effect: SberIdEffect) = Out<SberIdModuleParams, SberIdAction>(state) {
        output { dependencies.showEffect(effect) }
        input(dependencies.source)
    }
}
