package ru.evtatia.sdk.auth.qrAuth.failure

/** The failure step keeps no state: its screen shows the route's failure. */
data object FailureModel

sealed interface FailureAction

data object CloseClick : FailureAction

data object BackClick : FailureAction

sealed interface FailureEffect

/** Leave without the sign-in. */
data object FailureEffectCancel : FailureEffect

data object FailureEffectSuccess : FailureEffect
