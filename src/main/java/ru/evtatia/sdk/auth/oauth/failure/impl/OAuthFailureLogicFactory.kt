/*
 * Builds the view model of the OAuth failure screen. It starts from OAuthFailureContent.Initial,
 * which OauthFailureScreenFactory shows. Its logic ignores both state and action, so any action,
 * such as Retry, emits Restart and then waits on the action source again with the state unchanged.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureAction
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureResult
import ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureContent
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the OAuth failure's view model: the failure shows, and trying again starts the sign-in over. */
internal class OAuthFailureLogicFactory : ViewModelProvider.Factory {

    /**
     * Unchecked cast: any class that is asked for gets this RuntimeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<OAuthFailureContent, OAuthFailureAction, OAuthFailureResult>(
            "OAuthFailure",
            initial = { dependencies -> Out(OAuthFailureContent.Initial) { OauthFailureScreenFactory.create(dependencies, this) } },
            logic = { dependencies ->
                { state, _ ->
                    Out(state) {
                        // Restart carries nothing from the action, so every Retry asks for the
                        // same restart.
                        output { dependencies.showEffect(OAuthFailureResult.Restart) }
                        // Waits on the source directly, without showing the state again.
                        input(dependencies.source)
                    }
                }
            },
        ) as T
}

/** The OAuth failure's first Out: shows the failure and waits for the user. */
internal object OauthFailureScreenFactory {
    fun create(
        dependencies: RuntimeViewModelDependencies<OAuthFailureContent, OAuthFailureAction, OAuthFailureResult>,
        builder: Out.Builder<OAuthFailureContent, OAuthFailureAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}
