package ru.evtatia.sdk.auth.socialAccounts.esia

/**
 * The ESIA sign-in contract: what EsiaFeature keeps as state, the actions it takes and the effects
 * it sends.
 */
internal object Esia {
    interface Effect
}

internal sealed interface EsiaViewModelState

/** Nothing shown yet; the flow is with the external sign-in page. */
internal data object EsiaLoadedState : EsiaViewModelState

/** The user came back without the redirect deep link. */
internal data object EsiaErrorState : EsiaViewModelState

internal interface Action

/** Starts the flow; in the error state, leaves it. */
internal data object EsiaBackAction : Action

internal data object EsiaRetryAction : Action

/** The activity was resumed without a deep link. */
internal data object EsiaErrorAction : Action

/** Asks the screen to leave. */
internal data object EsiaBackEvent : Esia.Effect

/** Asks the screen to open the external sign-in page. */
internal data object EsiaCodeEvent : Esia.Effect
