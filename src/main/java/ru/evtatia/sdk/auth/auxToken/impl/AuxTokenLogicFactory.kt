/*
 * Builds the aux token screen's state machine in a RuntimeViewModel. Each action yields the next
 * state together with the work to run. The request's outcome is fed back into the same logic as a
 * private Issued or Refused action, so state changes happen only in this when.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.auxToken.AuxTokenAction
import ru.evtatia.sdk.auth.auxToken.AuxTokenActions
import ru.evtatia.sdk.auth.auxToken.AuxTokenClose
import ru.evtatia.sdk.auth.auxToken.AuxTokenEffect
import ru.evtatia.sdk.auth.auxToken.AuxTokenState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Makes the aux token screen's view model. AuxTokenAction asks the server for the token: issued, the
 * screen finishes with it; refused, the failure is shown until the screen asks again or closes.
 */
internal class AuxTokenLogicFactory(private val signInApi: SignInApi) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is asked for, the same RuntimeViewModel is returned and cast to T
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AuxTokenState, AuxTokenActions, AuxTokenEffect>(
            "AuxToken",
            initial = { dependencies -> Out(AuxTokenState.Issuing) { input { dependencies.showState(state) } } },
            logic = { dependencies ->
                { state, action ->
                    when (action) {
                        is AuxTokenAction -> Out(AuxTokenState.Issuing) {
                            // Issuing is shown before the request starts, including on a retry
                            // from Failed.
                            input { dependencies.showState(this.state) }
                            input {
                                // A repository is built per action with the action's token, so
                                // each attempt uses the token it carries. Success maps to Issued
                                // and any Throwable to Refused.
                                SignInRepository(signInApi, action.token).issueAuxToken(action.scopes, action.sessionId)
                                    .fold({ Issued(it) }, { Refused(it) })
                            }
                        }
                        is Issued -> Out(AuxTokenState.Issued) {
                            // The effect that finishes the activity is emitted before the Issued
                            // state is shown.
                            output { dependencies.showEffect(AuxTokenEffect.Issued(action.auxToken)) }
                            input { dependencies.showState(this.state) }
                        }
                        is Refused -> Out(AuxTokenState.Failed(action.error.toFailure())) { input { dependencies.showState(this.state) } }
                        // The state stays as it is; the activity finishes on the Closed effect.
                        AuxTokenClose -> Out(state) {
                            output { dependencies.showEffect(AuxTokenEffect.Closed) }
                            input(dependencies.source)
                        }
                        else -> Out.skip(state, dependencies.source)
                    }
                }
            },
        ) as T

    /**
     * Issued and Refused are private, so only this logic can create them and the screen cannot
     * send them.
     */
    private class Issued(val auxToken: String) : AuxTokenActions

    private class Refused(val error: Throwable) : AuxTokenActions
}
