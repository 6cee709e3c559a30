package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

interface AuxTokenActions

/** Issue an aux token with the rights of [scopes] for the client's session [sessionId], as the account of [token]. */
data class AuxTokenAction(val token: String, val scopes: List<String>, val sessionId: String) : AuxTokenActions

data object AuxTokenClose : AuxTokenActions

/** What the aux token screen shows. */
sealed interface AuxTokenState {
    data object Issuing : AuxTokenState

    data class Failed(val failure: Failure) : AuxTokenState

    /** The token is issued; the screen leaves with it. */
    data object Issued : AuxTokenState
}

sealed interface AuxTokenEffect {
    /** Finish with [auxToken]. */
    data class Issued(val auxToken: String) : AuxTokenEffect

    data object Closed : AuxTokenEffect
}
