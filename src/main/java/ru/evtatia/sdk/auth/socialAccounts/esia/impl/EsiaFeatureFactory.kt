/*
 * Builds the ESIA view model. It starts in EsiaLoadedState and shows that state through
 * showStateSuspend before any action is handled. EsiaFeature then handles each action, getting
 * showState, showEffect and source separately rather than the whole dependencies object.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.esia.Action
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaLoadedState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaViewModelState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

/**
 * Makes the ESIA view model: it starts in EsiaLoadedState, shown on the screen, and runs EsiaFeature.
 */
internal class EsiaFeatureFactory : ViewModelProvider.Factory {

    /**
     * The result is always a RuntimeViewModel, so callers must request exactly that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EsiaViewModelState, Action, Esia.Effect>(
            "Esia",
            initial = { dependencies -> Out(EsiaLoadedState) { input { showStateSuspend(dependencies) } } },
            logic = { dependencies -> EsiaFeature(dependencies.showState, dependencies.showEffect, dependencies.source) },
        ) as T
}
